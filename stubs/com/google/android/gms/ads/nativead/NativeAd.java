// Stand-in for the ads SDK's NativeAd: a native ad with a video as its media. Clicks and the
// impression come from the NativeAdView it is bound to and go to the load's AdListener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final MediaContent mediaContent;
    private AdListener listener;
    private boolean impressed, customClickGesture, unconfirmedClick;

    /**
     * The real NativeAd is abstract and comes from the SDK's loader; apps never construct it.
     */
    public NativeAd(NativeAdOptions options, AdListener listener) {
        this.listener = listener;
        mediaContent = new MediaContent(new VideoController(options.getVideoOptions()));
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** A destroyed ad reports nothing more. */
    public void destroy() {
        listener = new AdListener() {};
    }

    /** The app then records clicks itself: clicks on the asset views are no longer reported. */
    public void enableCustomClickGesture() {
        customClickGesture = true;
    }

    public boolean isCustomClickGestureEnabled() {
        return customClickGesture;
    }

    public void cancelUnconfirmedClick() {
        unconfirmedClick = false;
    }

    /** The stand-in ad offers no custom mute-this-ad. */
    public boolean isCustomMuteThisAdEnabled() {
        return false;
    }

    void recordImpression() {
        if (!impressed) listener.onAdImpression();
        impressed = true;
    }

    /** A click on an asset view waits for the click-confirming view when there is one. */
    void assetClicked(boolean needsConfirmation) {
        if (customClickGesture) return;
        if (needsConfirmation) unconfirmedClick = true;
        else listener.onAdClicked();
    }

    void confirmClick() {
        if (unconfirmedClick) listener.onAdClicked();
        unconfirmedClick = false;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
