// Stand-in for the consent SDK's UserMessagingPlatform (the SDK is not served here).
package com.google.android.ump;

import android.content.Context;

/**
 * loadConsentForm answers at once from the shared consent state, failing unless consent is
 * required, unlike the consent SDK's network form load.
 */
public class UserMessagingPlatform {
	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}

	public static ConsentInformation getConsentInformation(Context context) {
		return ConsentInformation.instance;
	}

	public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener, OnConsentFormLoadFailureListener failureListener) {
		if (ConsentInformation.instance.isConsentFormAvailable()) {
			successListener.onConsentFormLoadSuccess(new ConsentForm(ConsentInformation.instance));
		} else {
			failureListener.onConsentFormLoadFailure(new FormError("No available form."));
		}
	}
}
