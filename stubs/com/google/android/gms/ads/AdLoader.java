// Stand-in for the mobile ads SDK's AdLoader (the SDK is not served here): it delivers
// TestAds.nativeAd while a test serves one, else it fails as when there is no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
	private final Builder builder;

	private AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest request) {
		// In this stub the answer arrives at once on the calling thread, unlike the SDK, which
		// answers later.
		if (TestAds.serving && TestAds.nativeAd != null && builder.nativeAdListener != null) {
			builder.nativeAdListener.onNativeAdLoaded(TestAds.nativeAd);
		} else if (builder.adListener != null) {
			builder.adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
		}
	}

	public static class Builder {
		private AdListener adListener;
		private NativeAd.OnNativeAdLoadedListener nativeAdListener;

		public Builder(Context context, String adUnitId) {
		}

		public Builder withAdListener(AdListener adListener) {
			this.adListener = adListener;
			return this;
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeAdListener) {
			this.nativeAdListener = nativeAdListener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
