// Stand-in for the ads SDK's AppOpenAd: a full-screen ad shown when the app opens.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // The context and request are ignored here, unlike the real SDK.
        load(adUnitId, callback, new AppOpenAd());
    }

    public void show(Activity activity) {
        present(null, null);
    }

    /** The older callback names, to which the general ones lead. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
        public void onAppOpenAdLoaded(AppOpenAd ad) {}

        public void onAppOpenAdFailedToLoad(LoadAdError error) {}

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            onAppOpenAdLoaded(ad);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            onAppOpenAdFailedToLoad(error);
        }
    }
}
