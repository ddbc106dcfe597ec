/*
 * Wraps the Google Mobile Ads native MediaView so B4A code can create one, give it media content
 * and choose how still images are scaled. Each setter returns the wrapper so calls can be chained,
 * and each works on the single MediaView that Initialize creates and registers as the wrapped
 * object.
 */
package com.taldevio.googleadssdk.utils;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.gms.ads.nativead.MediaView;

/**
 * Exposed to B4A as MediaView. Initialize must run before any setter, because mediaView stays null until
 * then.
 */
@BA.ShortName("MediaView")
public class MediaViewWrapper extends ViewWrapper<MediaView> {

    /**
     * These constants re-export the ImageView.ScaleType values so B4A code can pass them straight
     * to setImageScaleType.
     */
    public static final ImageView.ScaleType ScaleType_CENTER = ImageView.ScaleType.CENTER;
    public static final ImageView.ScaleType ScaleType_CENTER_CROP = ImageView.ScaleType.CENTER_CROP;
    public static final ImageView.ScaleType ScaleType_CENTER_INSIDE = ImageView.ScaleType.CENTER_INSIDE;
    public static final ImageView.ScaleType ScaleType_FIT_CENTER = ImageView.ScaleType.FIT_CENTER;
    public static final ImageView.ScaleType ScaleType_FIT_END = ImageView.ScaleType.FIT_END;
    public static final ImageView.ScaleType ScaleType_FIT_START = ImageView.ScaleType.FIT_START;
    public static final ImageView.ScaleType ScaleType_FIT_XY = ImageView.ScaleType.FIT_XY;
    public static final ImageView.ScaleType ScaleType_MATRIX = ImageView.ScaleType.MATRIX;

    private MediaView mediaView;

    public void Initialize(BA ba) {
        mediaView = new MediaView(ba.context);
        // setObject makes this same MediaView reachable through getObject, which is how
        // NativeAdViewWrapper.setMediaView reaches it.
        setObject(mediaView);
    }

    public MediaViewWrapper setMediaContent(MediaContentWrapper mediaContentWrapper) {
        mediaView.setMediaContent(mediaContentWrapper.getMediaContent());
        return this;
    }

    public MediaViewWrapper setImageScaleType(ImageView.ScaleType type){
        mediaView.setImageScaleType(type);
        return this;
    }
}
