// Stand-in for the ads SDK's VideoController: the playback state of an ad's video and its lifecycle
// callbacks. The stand-in's video offers no custom controls and no click to expand.
package com.google.android.gms.ads;

public final class VideoController {
    public static final int PLAYBACK_STATE_UNKNOWN = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ENDED = 3;
    public static final int PLAYBACK_STATE_READY = 5;

    private boolean muted;
    private boolean started;
    private int state = PLAYBACK_STATE_READY;
    private VideoLifecycleCallbacks callbacks = new VideoLifecycleCallbacks() {};

    public VideoController(VideoOptions options) {
        muted = options.getStartMuted();
    }

    /**
     * Always true here; the SDK reports true only when the ad carries video.
     */
    public boolean hasVideoContent() {
        return true;
    }

    public boolean isClickToExpandEnabled() {
        return false;
    }

    public boolean isCustomControlsEnabled() {
        return false;
    }

    public boolean isMuted() {
        return muted;
    }

    public void mute(boolean muted) {
        this.muted = muted;
        callbacks.onVideoMute(muted);
    }

    public void play() {
        if (!started) callbacks.onVideoStart();
        started = true;
        state = PLAYBACK_STATE_PLAYING;
        callbacks.onVideoPlay();
    }

    public void pause() {
        state = PLAYBACK_STATE_PAUSED;
        callbacks.onVideoPause();
    }

    /** Ends the playback; a later play starts over. */
    public void stop() {
        started = false;
        state = PLAYBACK_STATE_ENDED;
        callbacks.onVideoEnd();
    }

    public int getPlaybackState() {
        return state;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}

        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean muted) {}
    }
}
