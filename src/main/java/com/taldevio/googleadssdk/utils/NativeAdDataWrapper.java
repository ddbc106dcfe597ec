/*
 * Wraps a loaded native ad as the B4A object NativeAdData; the constructor keeps only the ad, and
 * its BA and event name are not stored.
 */
package com.taldevio.googleadssdk.utils;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The loaded native ad.
 */
@BA.ShortName("NativeAdData")
public class NativeAdDataWrapper extends AbsObjectWrapper<NativeAd> {
    @BA.Hide
    public NativeAdDataWrapper(NativeAd nativeAd, BA ba, String eventName) {
        setObject(nativeAd);
    }
}
