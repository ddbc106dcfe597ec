/*
 * Wraps the Google Mobile Ads VideoController for B4A. Queries and playback commands go straight
 * to the controller. enableVideoLifecycleCallbacks turns the controller's lifecycle callbacks into
 * B4A events. Each event sub name joins the lowercased prefix given to the constructor with a
 * lowercased suffix. An event is raised only when the B4A module defines a sub with that name.
 */
package com.taldevio.googleadssdk.utils;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.VideoController;

@SuppressWarnings("unused")
public class VideoControllerWrapper {

    /**
     * These are the codes getPlaybackState passes through from the controller, so B4A code
     * compares its result against them.
     */
    public final static int PLAYBACK_STATE_UNKNOWN = 0;

    public final static int PLAYBACK_STATE_PLAYING = 1;

    public final static int PLAYBACK_STATE_PAUSED = 2;

    public final static int PLAYBACK_STATE_ENDED = 3;

    public final static int PLAYBACK_STATE_READY = 5;

    private VideoController vc;
    private BA mBA;
    private String vEventName;

    @BA.Hide
    public VideoControllerWrapper(VideoController vc, BA mBA, String vEventName) {
        this.vc = vc;
        this.mBA = mBA;
        // Lowercased once with B4A's culture so it matches the lowercased suffix appended in
        // raiseEventFromDifferentThread. A null prefix throws NullPointerException here.
        this.vEventName = vEventName.toLowerCase(BA.cul);

    }

    @BA.Hide
    public VideoController getVideoController() {
        return this.vc;
    }

    public Boolean hasVideoContent() {
        return vc.hasVideoContent();
    }

    public boolean isClickToExpandEnabled() {
        return vc.isClickToExpandEnabled();
    }

    public boolean isCustomControlsEnabled() {
        return vc.isCustomControlsEnabled();
    }

    public boolean isMuted() {
        return vc.isMuted();
    }

    /**
     * The boxed argument is unboxed for the controller, so passing null throws
     * NullPointerException.
     */
    public void mute(Boolean muted) {
        vc.mute(muted);
    }

    public void pause() {
        vc.pause();
    }

    public void stop() {
        vc.stop();
    }

    public void play() {
        vc.play();
    }

    /**
     * Returns the current playback state of the video controller. <p/> Where possible, {@link
     * com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks} should be used to handle changes to the video controller's
     * state.
     */
    public int getPlaybackState() {
        return vc.getPlaybackState();
    }

    public VideoControllerWrapper enableVideoLifecycleCallbacks() {
        // Installs a fresh listener on the controller each time this is called, taking the place
        // of whatever listener was set before.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoStart() {
                raiseEventFromDifferentThread("_onVideoStart");
            }

            @Override
            public void onVideoPlay() {
                raiseEventFromDifferentThread("_onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                raiseEventFromDifferentThread("_onVideoPause");
            }

            @Override
            public void onVideoEnd() {
                raiseEventFromDifferentThread("_onVideoEnd");
            }

            @Override
            public void onVideoMute(boolean muted) {
                // muted is the only event argument, so the matching B4A sub takes one Boolean
                // parameter.
                raiseEventFromDifferentThread("_onVideoMute", muted);
            }

        });
        return this;
    }

    /**
     * Example: the prefix "Video" and the suffix "_onVideoMute" give the sub name
     * "video_onvideomute". When subExists finds that sub, it is raised through
     * raiseEventFromDifferentThread, which posts it to the B4A main thread. Otherwise the method
     * returns null and nothing is raised.
     */
    private Object raiseEventFromDifferentThread(final String event, final Object... args) {
        return mBA.subExists(vEventName + event.toLowerCase(BA.cul)) ? mBA.raiseEventFromDifferentThread(null, null, 0, vEventName + event.toLowerCase(BA.cul), false, args) : null;
    }
}
