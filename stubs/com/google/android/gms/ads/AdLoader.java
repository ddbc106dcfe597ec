// Stand-in for the ads SDK's AdLoader: loads native ads. A load answers on the main looper: the ad
// goes to the OnNativeAdLoadedListener, then the AdListener hears onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored and any nonempty ad unit id succeeds; the SDK sends the request and
     * can fail with network or no-fill errors.
     */
    public void loadAd(AdRequest request) {
        Builder b = builder;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b.adUnitId == null || b.adUnitId.isEmpty()) {
                b.adListener.onAdFailedToLoad(LoadAdError.invalidRequest());
                return;
            }
            b.nativeListener.onNativeAdLoaded(new NativeAd(b.options, b.adListener));
            b.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {};
        private NativeAdOptions options = new NativeAdOptions.Builder().build();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
