// Stand-in for the ads SDK's RewardedAd: a full-screen ad that grants its reward when watched.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, new RewardedAd());
    }

    public RewardItem getRewardItem() {
        return RewardItem.STAND_IN_REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The activity is ignored here, unlike the real SDK.
        present(getRewardItem(), listener);
    }
}
