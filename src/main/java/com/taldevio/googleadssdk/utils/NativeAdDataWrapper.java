package com.taldevio.googleadssdk.utils;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The loaded native ad. It keeps the NativeAd's BA and event prefix, so events it raises use the
 * same handler names.
 */
@BA.ShortName("NativeAdData")
public class NativeAdDataWrapper extends AbsObjectWrapper<NativeAd> {
    private final BA mBA;
    private final String vEventName;

    @BA.Hide
    public NativeAdDataWrapper(NativeAd nativeAd, BA ba, String eventName) {
        setObject(nativeAd);
        mBA = ba;
        vEventName = eventName;
    }
}
