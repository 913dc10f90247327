// Stand-in for the consent SDK's ConsentInformation (the SDK is not served here): an update
// answers that consent is not required, with no form, unless a test's own call requires it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
	public interface ConsentStatus {
		int UNKNOWN = 0;
		int NOT_REQUIRED = 1;
		int REQUIRED = 2;
		int OBTAINED = 3;
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	static ConsentInformation instance = new ConsentInformation(false);

	private final boolean required;
	int status = ConsentStatus.UNKNOWN;

	private ConsentInformation(boolean required) {
		this.required = required;
	}

	/** Stand-in only, for a test's own call: a fresh state where consent is (or is not) required. */
	public static void requireConsentForTest(boolean required) {
		instance = new ConsentInformation(required);
	}

	/**
	 * Always succeeds at once and ignores the parameters; the SDK answers asynchronously and may
	 * report failure.
	 */
	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
		if (status != ConsentStatus.OBTAINED) {
			status = required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
		}
		successListener.onConsentInfoUpdateSuccess();
	}

	public boolean isConsentFormAvailable() {
		return required;
	}

	public int getConsentStatus() {
		return status;
	}
}
