package com.taldevio.googleadssdk.utils.options;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.RequestConfiguration;

@BA.ShortName("RequestConfigurationBuilder")
public class RequestConfigurationBuilderWrapper {

    /**
     * Created with the wrapper and never replaced, so settings accumulate across calls until it is
     * discarded.
     */
    private final RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

    /**
     * The live builder; MobileAds builds the configuration from it when it is set.
     */
    @BA.Hide
    public RequestConfiguration.Builder getBuilder() {
        return builder;
    }
}
