// Stand-in for the mobile ads SDK's RewardedAd (the SDK is not served here): see TestAds. The
// reward goes to the listener only while a served ad is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.TestAds;

public class RewardedAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
		TestAds.load(new RewardedAd(), loadCallback);
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity, final OnUserEarnedRewardListener listener) {
		TestAds.show(this, callback, new Runnable() {
			@Override
			public void run() {
				// Fixed reward; the SDK reports the amount and type configured for the ad unit.
				listener.onUserEarnedReward(new RewardItem() {
					@Override
					public int getAmount() {
						return 1;
					}

					@Override
					public String getType() {
						return "reward";
					}
				});
			}
		});
	}
}
