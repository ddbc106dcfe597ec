// Stand-in for the ads SDK's AdSize: a banner size in dp, with the SDK's named and adaptive sizes.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    private static final int FLUID_WIDTH = -3, FLUID_HEIGHT = -4;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);
    public static final AdSize FLUID = new AdSize(FLUID_WIDTH, FLUID_HEIGHT);
    public static final AdSize SEARCH = new AdSize(FLUID_WIDTH, 0);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    /**
     * Any numbers are accepted here; the SDK's constructor throws IllegalArgumentException on a
     * negative width or height other than FULL_WIDTH or AUTO_HEIGHT.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A negative width (full width, fluid) takes the screen's. */
    public int getWidthInPixels(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return width < 0 ? m.widthPixels : Math.round(width * m.density);
    }

    /** A negative height (automatic, fluid) is the smart banner's: 32, 50 or 90 dp by screen height. */
    public int getHeightInPixels(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        if (height >= 0) return Math.round(height * m.density);
        float screen = m.heightPixels / m.density;
        return Math.round((screen <= 400 ? 32 : screen <= 720 ? 50 : 90) * m.density);
    }

    public boolean isAutoHeight() {
        return height == AUTO_HEIGHT;
    }

    public boolean isFluid() {
        return width == FLUID_WIDTH && height == FLUID_HEIGHT;
    }

    public boolean isFullWidth() {
        return width == FULL_WIDTH;
    }

    // Anchored adaptive banners are 15% of the screen height, kept within 50..90 dp; inline ones may
    // grow up to the screen height.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width, context.getResources().getConfiguration().screenHeightDp);
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width, shortSide(context));
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width, longSide(context));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, context.getResources().getConfiguration().screenHeightDp);
    }

    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, shortSide(context));
    }

    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, longSide(context));
    }

    private static AdSize anchored(int width, int screenHeight) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f))));
    }

    private static int shortSide(Context context) {
        Configuration c = context.getResources().getConfiguration();
        return Math.min(c.screenWidthDp, c.screenHeightDp);
    }

    private static int longSide(Context context) {
        Configuration c = context.getResources().getConfiguration();
        return Math.max(c.screenWidthDp, c.screenHeightDp);
    }
}
