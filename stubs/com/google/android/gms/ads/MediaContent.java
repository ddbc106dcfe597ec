// Stand-in for the ads SDK's MediaContent: a native ad's main media, here a video with its controller.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController;

    public MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
