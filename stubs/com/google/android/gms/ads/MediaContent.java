// Stand-in for the mobile ads SDK's MediaContent (the SDK is not served here): the ad's main image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
	private final Drawable mainImage;

	public MediaContent(Drawable mainImage) {
		this.mainImage = mainImage;
	}

	public Drawable getMainImage() {
		return mainImage;
	}
}
