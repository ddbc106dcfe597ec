/*
 * Wraps a Google Mobile Ads banner AdView for B4A code. Initialize builds the view, sets its size
 * and unit id, and installs a listener that forwards each ad callback as a B4A event. LoadAd and
 * LoadAdWithBuilder build a request and load it into the wrapped view. The adaptive-size helpers
 * turn a pixel width into density-independent units before asking AdSize for a banner size.
 * Initialize must run first, since every other member reads the view, BA or event prefix it
 * stores.
 */
package com.taldevio.googleadssdk;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.taldevio.googleadssdk.utils.options.AdRequestBuilderWrapper;

@BA.ActivityObject
@BA.ShortName("AdView")
public class AdViewWrapper extends AbsObjectWrapper<AdView> {
    @BA.Hide
    public static final int FULL_WIDTH = -1;
    @BA.Hide
    public static final int AUTO_HEIGHT = -2;

    /**
     * Presets passed as the adSize argument of Initialize; the BA.Hide ones stay public in Java
     * but are hidden from B4A.
     */
    public static AdSize SIZE_BANNER = AdSize.BANNER;
    public static AdSize SIZE_FULL_BANNER = AdSize.FULL_BANNER;
    public static AdSize SIZE_INVALID = AdSize.INVALID;
    public static AdSize SIZE_LARGE_BANNER = AdSize.LARGE_BANNER;
    public static AdSize SIZE_LEADERBOARD = AdSize.LEADERBOARD;
    public static AdSize SIZE_MEDIUM_RECTANGLE = AdSize.MEDIUM_RECTANGLE;
    @BA.Hide
    public static AdSize SIZE_WIDE_SKYSCRAPER = AdSize.WIDE_SKYSCRAPER;
    @BA.Hide
    public static AdSize SIZE_SEARCH = AdSize.SEARCH;
    @BA.Hide
    public static AdSize SIZE_FLUID = AdSize.FLUID;
    public static AdSize SIZE_SMART_BANNER = AdSize.SMART_BANNER;

    /**
     * Set only by Initialize; getAdSize reads this field, while loading goes through getObject,
     * which holds the same view.
     */
    private AdView ad;
    private BA mBA;
    /**
     * Trimmed and lowercased prefix; adding a lowercased suffix gives the sub name passed to
     * subExists.
     */
    private String vEventName;


    public AdViewWrapper Initialize(BA ba, String eventName, String adUnitId, AdSize adSize) {
        mBA = ba;
        vEventName = eventName.trim().toLowerCase(BA.cul);
        ad = new AdView(ba.context);
        ad.setAdSize(adSize);
        ad.setAdUnitId(adUnitId);
        // Each callback goes through raiseEventFromDifferentThread, so events with no matching sub
        // are skipped; onAdFailedToLoad passes only the numeric error code.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                raiseEventFromDifferentThread("_onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                raiseEventFromDifferentThread("_onAdFailedToLoad", loadAdError.getCode());
            }

            @Override
            public void onAdOpened() {
                raiseEventFromDifferentThread("_onAdOpened");
            }

            @Override
            public void onAdClicked() {
                raiseEventFromDifferentThread("_onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                raiseEventFromDifferentThread("_onAdLeftApplication");
            }

            @Override
            public void onAdImpression() {
                raiseEventFromDifferentThread("_onAdImpression");
            }

            @Override
            public void onAdClosed() {
                raiseEventFromDifferentThread("_onAdClosed");
            }
        });
        setObject(ad);
        return this;
    }


    /**
     * Wraps the same AdView in a ViewWrapper so B4A can add it to a layout; the ba argument is
     * unused.
     */
    public B4aView getAdAsB4aView(BA ba) {
        return new B4aView(getObject());
    }


    public void LoadAd() {
        LoadAdWithBuilder(new AdRequestBuilderWrapper());
    }

    public void LoadAdWithBuilder(AdRequestBuilderWrapper builderWrapper) {
        getObject().loadAd(builderWrapper.getBuilder().build());
    }

    @BA.Hide
    public AdSize getAdSize() {
        return ad.getAdSize();
    }

    public int getAdHeight(BA ba) {
        return getAdSize().getHeightInPixels(ba.context);
    }

    /**
     * Pixels from the current AdSize; unlike getAdHeight, this uses the context saved by
     * Initialize, not the ba passed in.
     */
    public int getAdWidth(BA ba) {
        return getAdSize().getWidthInPixels(mBA.context);
    }

    @BA.Hide
    public boolean isAutoHeight() {
        return getAdSize().isAutoHeight();
    }

    @BA.Hide
    public boolean isFluid() {
        return getAdSize().isFluid();
    }

    @BA.Hide
    public boolean isFullWidth() {
        return getAdSize().isFullWidth();
    }

    /**
     * Width is in pixels and is divided by density to get dp; e.g. 1080 px at density 3.0 gives
     * 360, and the int cast also turns 1081 px into 360.
     */
    public AdSize SIZE_ADAPTIVE(BA ba, int width){
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ba.context,(int)(width/getDensity(ba)));
    }

    /**
     * A negative width, such as FULL_WIDTH (-1), uses the window's full width in dp instead; the
     * other orientation helpers below follow the same rule.
     */
    @BA.Hide
    public AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(BA ba,int Width) {
        if (Width < 0) {
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(ba.context, (int) getFullWidth(ba));
        }
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(ba.context, (int) (Width /getDensity(ba)));
    }

    @BA.Hide
    public AdSize getLandscapeAnchoredAdaptiveBannerAdSize(BA ba,int Width) {
        if (Width < 0) {
            return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(ba.context, (int) getFullWidth(ba));
        }
        return AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(ba.context, (int) (Width /getDensity(ba)));
    }
    @BA.Hide
    public AdSize getLandscapeInlineAdaptiveBannerAdSize(BA ba,int Width) {
        if (Width < 0) {
            return AdSize.getLandscapeInlineAdaptiveBannerAdSize(ba.context, (int) getFullWidth(ba));
        }
        return AdSize.getLandscapeInlineAdaptiveBannerAdSize(ba.context, (int) (Width /getDensity(ba)));
    }

    @BA.Hide
    public AdSize getPortraitAnchoredAdaptiveBannerAdSize(BA ba,int Width) {
        if (Width < 0) {
            return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(ba.context, (int) getFullWidth(ba));
        }
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(ba.context, (int) (Width /getDensity(ba)));
    }
    @BA.Hide
    public AdSize getPortraitInlineAdaptiveBannerAdSize(BA ba,int Width) {
        if (Width < 0) {
            return AdSize.getPortraitInlineAdaptiveBannerAdSize(ba.context, (int) getFullWidth(ba));
        }
        return AdSize.getPortraitInlineAdaptiveBannerAdSize(ba.context, (int) (Width /getDensity(ba)));
    }

    private float getDensity(BA ba) {
        return ba.context.getResources().getDisplayMetrics().density;
    }

    /**
     * Decor view pixels over density give dp; e.g. 1440 px at density 3.5 gives about 411.4,
     * truncated to 411 by callers.
     */
    private float getFullWidth(BA ba) {
        return (float)(ba.activity.getWindow().getDecorView().getWidth()) / getDensity(ba);
    }

    /**
     * Returns null without raising when no sub exists; e.g. prefix "banner" plus "_onAdLoaded"
     * looks for "banner_onadloaded", otherwise the event is raised with params.
     */
    private Object raiseEventFromDifferentThread(final String eventName, final Object... params) {
        if (!mBA.subExists(vEventName + eventName.toLowerCase(BA.cul)))
            return null;
        return mBA.raiseEventFromDifferentThread(null, null, 0,
                vEventName + eventName.toLowerCase(BA.cul), false, params);
    }


    private class B4aView extends ViewWrapper<AdView> {
        public B4aView(AdView Ad) {
            setObject(Ad);
        }
    }
}
