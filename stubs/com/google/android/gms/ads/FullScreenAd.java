// Stand-in for the ads SDK: the load and show its full-screen ads (app open, interstitial, rewarded,
// rewarded interstitial) share. The SDK has no such class.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    /** Answers on the main looper with the ad, or with an invalid request when the ad unit id is empty. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError.invalidRequest());
            else callback.onAdLoaded(ad);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Runs the callbacks of a full showing in order: showed, impression, the reward if any, dismissed. */
    protected void present(RewardItem reward, OnUserEarnedRewardListener rewardListener) {
        // Dismissal comes at once here; the SDK waits until the user closes the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (rewardListener != null) rewardListener.onUserEarnedReward(reward);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
