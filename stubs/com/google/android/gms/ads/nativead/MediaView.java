// Stand-in for the ads SDK's MediaView: the view that shows a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private final ImageView imageView;
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Stored only; the real view shows this media.
        this.mediaContent = mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
