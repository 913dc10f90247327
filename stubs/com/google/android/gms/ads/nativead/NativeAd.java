// Stand-in for the mobile ads SDK's NativeAd (the SDK is not served here): an ad with no assets;
// a test serves one that overrides the getters of the assets it has.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Concrete, with every getter giving null, unlike the SDK's abstract class.
 */
public class NativeAd {
	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd nativeAd);
	}

	public abstract static class Image {
		public abstract Drawable getDrawable();
	}

	public String getHeadline() {
		return null;
	}

	public String getBody() {
		return null;
	}

	public String getCallToAction() {
		return null;
	}

	public Image getIcon() {
		return null;
	}

	public String getPrice() {
		return null;
	}

	public String getStore() {
		return null;
	}

	public Double getStarRating() {
		return null;
	}

	public String getAdvertiser() {
		return null;
	}

	public MediaContent getMediaContent() {
		return null;
	}
}
