/*
 * Wraps an already built NativeAdView so B4A code can register which child view shows each native
 * ad asset and read those registrations back. Every getter and setter forwards directly to the
 * held view. build hands that view out for placing in a layout, and destroy calls its destroy. The
 * constructor is hidden from B4A, so instances come only from Java code, and the held view is
 * never replaced.
 */
package com.taldevio.googleadssdk.utils;

import android.view.View;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdViewWrapper {

    /**
     * Set once in the constructor and used by every method, so a null passed in makes every later
     * call throw NullPointerException.
     */
    private NativeAdView vNativeAdView;

    @BA.Hide
    public NativeAdViewWrapper(NativeAdView nativeAdView) {
        this.vNativeAdView = nativeAdView;
    }

    /**
     * Returns the held instance itself, so setters called afterwards still change the view that
     * was handed out.
     */
    public NativeAdView build() {
        return this.vNativeAdView;
    }

    /**
     * The wrapper keeps its reference after destroy, and it returns itself so B4A calls can be
     * chained.
     */
    public NativeAdViewWrapper destroy() {
        vNativeAdView.destroy();
        return this;
    }

    public View getAdChoicesView() {
        return vNativeAdView.getAdChoicesView();
    }

    public void setAdChoicesView(View adChoicesView) {
        // The cast makes any View that is not an AdChoicesView fail with ClassCastException, while
        // null passes the cast unchanged.
        vNativeAdView.setAdChoicesView((AdChoicesView) adChoicesView);
    }

    public View getAdvertiserView() {
        return vNativeAdView.getAdvertiserView();
    }

    public void setAdvertiserView(View advertiserView) {
        vNativeAdView.setAdvertiserView(advertiserView);
    }

    public View getBodyView() {
        return vNativeAdView.getBodyView();
    }

    public void setBodyView(View bodyView) {
        vNativeAdView.setBodyView(bodyView);
    }

    public View getCallToActionView() {
        return vNativeAdView.getCallToActionView();
    }

    public void setCallToActionView(View callToActionView) {
        vNativeAdView.setCallToActionView(callToActionView);
    }

    public View getHeadlineView() {
        return vNativeAdView.getHeadlineView();
    }

    public void setHeadlineView(View headlineView) {
        vNativeAdView.setHeadlineView(headlineView);
    }

    public View getIconView() {
        return vNativeAdView.getIconView();
    }

    public void setIconView(View iconView) {
        vNativeAdView.setIconView(iconView);
    }

    public View getImageView() {
        return vNativeAdView.getImageView();
    }

    public void setImageView(View imageView) {
        vNativeAdView.setImageView(imageView);
    }

    public View getMediaView() {
        return vNativeAdView.getMediaView();
    }

    public void setMediaView(MediaViewWrapper mediaView) {
        // Takes the B4A wrapper rather than a View and unwraps it with getObject, so the MediaView
        // registered is the one created in MediaViewWrapper.Initialize.
        vNativeAdView.setMediaView(mediaView.getObject());
    }

    public View getPriceView() {
        return vNativeAdView.getPriceView();
    }

    public void setPriceView(View priceView) {
        vNativeAdView.setPriceView(priceView);
    }

    public View getStarRatingView() {
        return vNativeAdView.getStarRatingView();
    }

    public void setStarRatingView(View starRatingView) {
        vNativeAdView.setStarRatingView(starRatingView);
    }

    public View getStoreView() {
        return vNativeAdView.getStoreView();
    }

    public void setStoreView(View storeView) {
        vNativeAdView.setStoreView(storeView);
    }

    /**
     * Hidden from B4A, so only Java callers can set the click-confirming view.
     */
    @BA.Hide @SuppressWarnings({"unused"})
    public void setClickConfirmingView(View confirmingView) {
        vNativeAdView.setClickConfirmingView(confirmingView);
    }

}
