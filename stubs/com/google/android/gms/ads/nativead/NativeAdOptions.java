// Stand-in for the ads SDK's NativeAdOptions: options for the native ads of a load.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    /**
     * Only video options are kept here; the SDK's builder also takes AdChoices placement and media
     * aspect ratio.
     */
    public static final class Builder {
        private VideoOptions videoOptions = new VideoOptions.Builder().build();

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
