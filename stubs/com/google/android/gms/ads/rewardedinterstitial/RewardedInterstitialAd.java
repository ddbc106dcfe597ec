// Stand-in for the ads SDK's RewardedInterstitialAd: an interstitial that grants its reward when watched.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        load(adUnitId, callback, new RewardedInterstitialAd());
    }

    /**
     * The reward is fixed here, while the SDK returns the reward set for the ad unit.
     */
    public RewardItem getRewardItem() {
        return RewardItem.STAND_IN_REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(getRewardItem(), listener);
    }
}
