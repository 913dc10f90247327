// Stand-in for the mobile ads SDK's AdLoadCallback (the SDK is not served here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
	public void onAdLoaded(T ad) {
	}

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}
}
