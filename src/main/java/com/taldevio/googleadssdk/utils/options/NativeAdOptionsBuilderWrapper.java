package com.taldevio.googleadssdk.utils.options;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.nativead.NativeAdOptions;

@BA.ShortName("NativeAdOptionsBuilder")
public class NativeAdOptionsBuilderWrapper {

    /**
     * One builder per wrapper, so options set on it apply to every later load, not just the next
     * one.
     */
    private final NativeAdOptions.Builder builder;

    @BA.Hide
    public NativeAdOptionsBuilderWrapper() {
        builder = new NativeAdOptions.Builder();
    }

    /**
     * The live builder; NativeAd builds the options from it at each load.
     */
    @BA.Hide
    public NativeAdOptions.Builder getBuilder() {
        return builder;
    }
}
