/*
 * Wraps the ads SDK's MediaContent as a B4A object named MediaContent; a hidden getter returns the
 * wrapped instance.
 */
package com.taldevio.googleadssdk.utils;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.MediaContent;

@BA.ShortName("MediaContent")
public class MediaContentWrapper extends AbsObjectWrapper<MediaContent> {

    @BA.Hide
    public MediaContent getMediaContent() {
        return getObject();
    }
}
