// Stand-in for the consent SDK's ConsentForm (the SDK is not served here): showing it records
// consent as obtained, then reports the dismissal.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}

	private final ConsentInformation information;

	ConsentForm(ConsentInformation information) {
		this.information = information;
	}

	/**
	 * No form is drawn, unlike the SDK.
	 */
	public void show(Activity activity, OnConsentFormDismissedListener listener) {
		information.status = ConsentInformation.ConsentStatus.OBTAINED;
		listener.onConsentFormDismissed(null);
	}
}
