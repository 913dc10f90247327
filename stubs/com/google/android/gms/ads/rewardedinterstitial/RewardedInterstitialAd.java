// Stand-in for the mobile ads SDK's RewardedInterstitialAd (the SDK is not served here): see TestAds.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.TestAds;

public class RewardedInterstitialAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
		TestAds.load(new RewardedInterstitialAd(), loadCallback);
	}

	/**
	 * Callback ignored, unlike the SDK.
	 */
	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
	}
}
