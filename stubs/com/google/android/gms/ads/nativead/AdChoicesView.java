// Stand-in for the ads SDK's AdChoicesView: the place of the AdChoices icon in a NativeAdView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
