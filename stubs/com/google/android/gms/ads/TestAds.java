// Stand-in, not part of Google's mobile ads SDK (which no registry here serves): no ad is served
// until a test's own call sets serving, and the full-screen stand-ins load and show through here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TestAds {

	/** Set only by a test: loads deliver an ad instead of failing for lack of fill. */
	public static boolean serving;
	/** Set only by a test: a served full-screen ad fails to show. */
	public static boolean failShow;
	/** Set only by a test: the native ad that AdLoader delivers while serving. */
	public static NativeAd nativeAd;
	/** The last full-screen ad shown. */
	public static Object shown;

	private TestAds() {
	}

	public static void reset() {
		serving = false;
		failShow = false;
		nativeAd = null;
		shown = null;
	}

	public static <T> void load(T ad, AdLoadCallback<T> callback) {
		if (serving) {
			callback.onAdLoaded(ad);
		} else {
			callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
		}
	}

	public static void show(Object ad, FullScreenContentCallback callback, Runnable reward) {
		if (failShow) {
			if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can't be shown."));
			return;
		}
		shown = ad;
		if (callback != null) callback.onAdShowedFullScreenContent();
		if (reward != null) reward.run();
		if (callback != null) callback.onAdDismissedFullScreenContent();
	}
}
