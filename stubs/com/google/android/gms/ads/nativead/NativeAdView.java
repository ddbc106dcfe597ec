// Stand-in for the ads SDK's NativeAdView: the view a native ad is shown in. It holds the asset views;
// binding an ad reports its impression (on the main looper) and the asset views' clicks to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeAdView extends FrameLayout {
    private final Map<String, View> assets = new HashMap<>();
    private View clickConfirmingView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        for (View v : assets.values()) {
            if (v != null) v.setOnClickListener(x -> ad.assetClicked(clickConfirmingView != null));
        }
        if (clickConfirmingView != null) clickConfirmingView.setOnClickListener(x -> ad.confirmClick());
        // The impression is posted right after binding, whether or not the view is on screen; the
        // SDK counts it only once the ad is shown.
        new Handler(Looper.getMainLooper()).post(ad::recordImpression);
    }

    /** The asset views report no more clicks. */
    public void destroy() {
        for (View v : assets.values()) {
            if (v != null) v.setOnClickListener(null);
        }
    }

    public void setClickConfirmingView(View view) {
        clickConfirmingView = view;
    }

    public AdChoicesView getAdChoicesView() {
        return (AdChoicesView) assets.get("adChoices");
    }

    public void setAdChoicesView(AdChoicesView view) {
        assets.put("adChoices", view);
    }

    public MediaView getMediaView() {
        return (MediaView) assets.get("media");
    }

    public void setMediaView(MediaView view) {
        assets.put("media", view);
    }

    public View getAdvertiserView() {
        return assets.get("advertiser");
    }

    public void setAdvertiserView(View view) {
        assets.put("advertiser", view);
    }

    public View getBodyView() {
        return assets.get("body");
    }

    public void setBodyView(View view) {
        assets.put("body", view);
    }

    public View getCallToActionView() {
        return assets.get("callToAction");
    }

    public void setCallToActionView(View view) {
        assets.put("callToAction", view);
    }

    public View getHeadlineView() {
        return assets.get("headline");
    }

    public void setHeadlineView(View view) {
        assets.put("headline", view);
    }

    public View getIconView() {
        return assets.get("icon");
    }

    public void setIconView(View view) {
        assets.put("icon", view);
    }

    public View getImageView() {
        return assets.get("image");
    }

    public void setImageView(View view) {
        assets.put("image", view);
    }

    public View getPriceView() {
        return assets.get("price");
    }

    public void setPriceView(View view) {
        assets.put("price", view);
    }

    public View getStarRatingView() {
        return assets.get("starRating");
    }

    public void setStarRatingView(View view) {
        assets.put("starRating", view);
    }

    public View getStoreView() {
        return assets.get("store");
    }

    public void setStoreView(View view) {
        assets.put("store", view);
    }
}
