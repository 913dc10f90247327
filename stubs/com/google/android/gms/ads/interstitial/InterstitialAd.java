// Stand-in for the mobile ads SDK's InterstitialAd (the SDK is not served here): see TestAds.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAds;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	/**
	 * In this stub loading and showing are synchronous, and the context, ad unit id and activity
	 * are ignored, unlike in the SDK.
	 */
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		TestAds.load(new InterstitialAd(), loadCallback);
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		TestAds.show(this, callback, null);
	}
}
