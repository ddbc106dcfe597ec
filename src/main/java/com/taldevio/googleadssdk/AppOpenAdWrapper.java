/*
 * Loads and shows one app open ad for B4A code and forwards its load and full-screen callbacks as
 * B4A events named by the lowercased prefix plus a suffix. A loaded ad counts as available only
 * while it is held and younger than the expiry, 240 minutes unless changed. Loading while one is
 * available skips the request and just raises onAdLoaded again. Dismissal clears the held ad, so
 * the next load fetches a new one; Initialize must run first.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;

import java.util.Date;

@BA.ActivityObject
@BA.ShortName("AppOpenAd")
public class AppOpenAdWrapper {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;
    private AppOpenAd appOpenAd = null;
    private BA mBA;
    private String mEventName;
    /**
     * Static, so it is shared by every instance: while an ad shown by any instance is on screen,
     * Show on each instance refuses.
     */
    private static boolean isShowingAd = false;
    private long loadTime = 0;
    /**
     * Expiry in minutes; 240 means 240 * 60000 = 14,400,000 ms in wasLoadTimeLessThanNMinutesAgo.
     */
    private int mTimeOut = 240;

    public AppOpenAdWrapper Initialize(BA ba, String eventName) {
        mBA = ba;
        mEventName = eventName.toLowerCase(BA.cul).trim();
        return this;
    }

    public void LoadAd(final int ORIENTATION, final String UNIT_ID) {
        LoadAdWithBuilder(ORIENTATION, UNIT_ID, new AdRequestBuilderWrapper());
    }

    public void LoadAdWithBuilder(final int ORIENTATION, final String UNIT_ID, AdRequestBuilderWrapper builder) {
        if (IsAdAvailable()) {
            raiseEventFromDifferentThread("_onAdLoaded");
        } else {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {
                    // Epoch milliseconds that start the expiry clock checked by IsAdAvailable.
                    loadTime = (new Date()).getTime();
                    appOpenAd = ad;
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdImpression() {
                            // raise impression event
                            raiseEventFromDifferentThread("_onAdImpression");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes IsAdAvailable false, so the next LoadAd
                            // requests a fresh one.
                            appOpenAd = null;
                            isShowingAd = false;
                            raiseEventFromDifferentThread("_onAdDismissedFullScreenContent");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", adError.getCode());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            raiseEventFromDifferentThread("_onAdShowedFullScreenContent");
                        }
                    });
                    raiseEventFromDifferentThread("_onAdLoaded");
                }

                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    raiseEventFromDifferentThread("_onAdFailedToLoad", loadAdError.getCode());
                }
            };
            AdRequest request = builder.getBuilder().build();
            AppOpenAd.load(mBA.context, UNIT_ID, request, ORIENTATION, loadCallback);
        }
    }

    public void Show() {
        if (!isShowingAd && IsAdAvailable()) {
            appOpenAd.show(mBA.activity);
        } else {
            // Also reached when the ad expired or another ad is on screen; the code -1 marks a
            // refusal decided here rather than by the SDK.
            raiseEventFromDifferentThread("_onAdFailedToShowFullScreenContent", -1);
        }
    }

    private boolean wasLoadTimeLessThanNMinutesAgo(int numMinutes) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerMinute = 60000L;
        return dateDifference < (numMilliSecondsPerMinute * numMinutes);
    }

    /**
     * Kept in a field so the callback stays referenced after LoadAdWithBuilder returns.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    public boolean IsAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNMinutesAgo(mTimeOut);
    }

    /**
     * Applies on the next check, even to an ad already loaded, because expiry is recomputed from
     * loadTime each time.
     */
    public void setAdExpireAfterMinutes(int minutes) {
        mTimeOut = minutes;
    }

    private Object raiseEventFromDifferentThread(final String eventName, final Object... params) {
        if (!mBA.subExists(mEventName + eventName.toLowerCase(BA.cul)))
            return null;
        return mBA.raiseEventFromDifferentThread(null, null, 0,
                mEventName + eventName.toLowerCase(BA.cul), false, params);
    }

}
