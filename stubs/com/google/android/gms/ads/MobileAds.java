// Stand-in for the ads SDK's MobileAds: start-up and the settings shared by all requests. It has no
// server, no mediation adapters and plays no sound, so those settings have nothing to act on.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /** Calls the listener once, on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void initialize(Context context, String appId) {
    }

    public static void setAppMuted(boolean muted) {
    }

    public static void setAppVolume(float volume) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /**
     * A fixed text here; the SDK returns its version number.
     */
    public static String getVersionString() {
        return "stand-in";
    }

    public static void disableMediationAdapterInitialization(Context context) {
    }

    /** The SDK opens its debug menu activity; the stand-in has none and logs the request. */
    public static void openDebugMenu(Context context, String adUnitId) {
        Log.i("MobileAds", "debug menu asked for " + adUnitId);
    }
}
