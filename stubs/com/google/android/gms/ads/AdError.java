// Stand-in for the mobile ads SDK's AdError (the SDK is not served here).
package com.google.android.gms.ads;

public class AdError {
	private final int code;
	private final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + ": " + message;
	}
}
