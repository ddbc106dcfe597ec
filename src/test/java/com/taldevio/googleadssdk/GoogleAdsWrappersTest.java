/*
 * Robolectric tests for the B4A ads wrappers. Each test gives a BA the static methods of the
 * nested Module as subs, drives one wrapper under an event name, and idles the main looper so that
 * queued callbacks run. It then compares the ordered events list with the expected one. Sub names
 * are the lower-cased event name joined to the event, so "Open" reaches _open_onadloaded. An event
 * with no matching sub is expected to be skipped quietly.
 */
package com.taldevio.googleadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.google.android.gms.ads.VideoOptions;
import com.taldevio.googleadssdk.utils.options.NativeAdOptionsBuilderWrapper;
import com.taldevio.googleadssdk.utils.options.RequestConfigurationBuilderWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Drives the wrappers as a B4A module does: a BA over the module's class, subs named after the events. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdsWrappersTest {
    /**
     * Unit id passed to every load that is meant to succeed; an empty id is used where a failure
     * is wanted.
     */
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Static because the subs are static methods; setUp clears it before each test so that the
     * expected lists start empty.
     */
    static final List<String> events = new ArrayList<>();

    /** The B4A module: each sub logs its name and arguments. */
    static class Module {
        static void _mobileads_oninitializationcomplete() { events.add("init"); }
        static void _banner_onadloaded() { events.add("banner loaded"); }
        static void _banner_onadfailedtoload(int code) { events.add("banner failed " + code); }
        static void _open_onadloaded() { events.add("loaded"); }
        static void _open_onadfailedtoshowfullscreencontent(int code) { events.add("failed to show " + code); }
        static void _open_onadshowedfullscreencontent() { events.add("showed"); }
        static void _open_onadimpression() { events.add("impression"); }
        static void _open_onaddismissedfullscreencontent() { events.add("dismissed"); }
        static void _inter_onadfailedtoshowfullscreencontent(int code) { events.add("failed to show " + code); }
        static void _inter_onadshowedfullscreencontent() { events.add("showed"); }
        static void _inter_onadimpression() { events.add("impression"); }
        static void _inter_onaddismissedfullscreencontent() { events.add("dismissed"); }
        /**
         * Reward subs receive the reward item, and the test logs its amount and type, for example
         * "rew loaded 1 Reward".
         */
        static void _rew_onadloaded(RewardedAdWrapper.RewardItemWrapper r) { events.add("rew loaded " + r.getAmount() + " " + r.getType()); }
        static void _rew_onadfailedtoshowfullscreencontent(int code) { events.add("rew failed to show " + code); }
        static void _rew_onuserearnedreward(RewardedAdWrapper.RewardItemWrapper r) { events.add("rew earned " + r.getAmount() + " " + r.getType()); }
        static void _ri_onadloaded(RewardedAdWrapper.RewardItemWrapper r) { events.add("ri loaded " + r.getAmount() + " " + r.getType()); }
        static void _ri_onadfailedtoshowfullscreencontent(int code) { events.add("ri failed to show " + code); }
        static void _ri_onuserearnedreward(RewardedAdWrapper.RewardItemWrapper r) { events.add("ri earned " + r.getAmount() + " " + r.getType()); }
        static void _nat_onadloaded() { events.add("loaded"); }
        static void _nat_onadimpression() { events.add("impression"); }
        static void _nat_onadclicked() { events.add("clicked"); }
    }

    private BA ba;

    @Before
    public void setUp() {
        events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The BA is bound to a real Robolectric activity; loadHtSubs indexes Module's methods as
        // the subs that raised events can call.
        ba = new BA(activity, null, null, "com.taldevio.googleadssdk", "module");
        ba.loadHtSubs(Module.class);
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the wrappers' load and show
        // callbacks arrive in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mobileAdsInitializesAndKeepsTheRequestConfiguration() {
        // Initialize2 with an app id is expected to report ready at once, while Initialize reports
        // ready only after the looper runs; both raise init, which gives the two entries.
        assertTrue(new MobileAdsWrapper().Initialize2(ba, "ca-app-pub-3940256099942544~3347511713").getIsAdmobReadyToLoadAds());
        MobileAdsWrapper ads = new MobileAdsWrapper().Initialize(ba);
        assertFalse(ads.getIsAdmobReadyToLoadAds());
        idle();
        assertTrue(ads.getIsAdmobReadyToLoadAds());
        assertEquals(Arrays.asList("init", "init"), events);

        RequestConfigurationBuilderWrapper config = new RequestConfigurationBuilderWrapper();
        // The ids are set on the live builder, and setRequestConfiguration builds from it, so the
        // getter must return a configuration that carries them.
        config.getBuilder().setTestDeviceIds(Collections.singletonList("TEST-DEVICE"));
        ads.setRequestConfiguration(config);
        assertEquals(Collections.singletonList("TEST-DEVICE"), ads.getRequestConfiguration().getObject().getTestDeviceIds());
    }

    @Test
    public void adViewRaisesLoadedOrFailedAndSkipsMissingSubs() {
        // Of the three banners only the first loads. The padded " Banner " still reaches the
        // _banner_ subs, the empty unit id fails with code 1, and "NoSubs" raises nothing and does
        // not throw.
        new AdViewWrapper().Initialize(ba, " Banner ", UNIT, AdViewWrapper.SIZE_BANNER).LoadAd();
        new AdViewWrapper().Initialize(ba, "Banner", "", AdViewWrapper.SIZE_BANNER).LoadAd();
        new AdViewWrapper().Initialize(ba, "NoSubs", UNIT, AdViewWrapper.SIZE_BANNER).LoadAd();
        idle();
        assertEquals(Arrays.asList("banner loaded", "banner failed 1"), events);
    }

    @Test
    public void appOpenAdShowsOnceLoadedAndStillValid() {
        AppOpenAdWrapper ad = new AppOpenAdWrapper().Initialize(ba, "Open");
        // Show before any load fails with code -1, which is the first expected event.
        ad.Show();
        ad.LoadAd(AppOpenAdWrapper.APP_OPEN_AD_ORIENTATION_PORTRAIT, UNIT);
        idle();
        // A still valid ad is reported again without a request (an empty unit id would fail).
        ad.LoadAd(AppOpenAdWrapper.APP_OPEN_AD_ORIENTATION_PORTRAIT, "");
        // An expiry of zero minutes makes the loaded ad count as expired, so Show fails with -1
        // again. At 240 minutes the same ad shows, and showed, impression and dismissed follow.
        ad.setAdExpireAfterMinutes(0);
        ad.Show();
        idle();
        ad.setAdExpireAfterMinutes(240);
        ad.Show();
        idle();
        assertEquals(Arrays.asList("failed to show -1", "loaded", "loaded", "failed to show -1",
                "showed", "impression", "dismissed"), events);
    }

    @Test
    public void interstitialIsLoadedOnlyAfterTheAnswerAndShowsOnce() {
        InterstitialAdWrapper ad = new InterstitialAdWrapper().Initialize(ba, "Inter");
        // Module has no _inter_onadloaded sub, so for this wrapper the successful load adds no
        // event and only IsLoaded reveals it.
        ad.Show();
        ad.LoadAd(UNIT);
        // LoadAd returns before the answer arrives, so IsLoaded stays false until the looper
        // delivers the load callback.
        assertFalse(ad.IsLoaded());
        idle();
        assertTrue(ad.IsLoaded());
        ad.Show();
        idle();
        // The shown ad is spent: it no longer counts as loaded and showing it again fails.
        assertFalse(ad.IsLoaded());
        ad.Show();
        idle();
        assertEquals(Arrays.asList("failed to show -1", "showed", "impression", "dismissed", "failed to show -1"), events);
    }

    @Test
    public void rewardedAdsCarryTheirRewardToTheEarnedEvent() {
        RewardedAdWrapper rewarded = new RewardedAdWrapper().Initialize(ba, "Rew");
        RewardedInterstitialAdWrapper interstitial = new RewardedInterstitialAdWrapper().Initialize(ba, "RI");
        // Each Show before a load fails with -1. The loads then report a reward of amount 1 and
        // type "Reward", and each shown ad raises earned with that same reward.
        rewarded.Show();
        interstitial.Show();
        rewarded.LoadAd(UNIT);
        interstitial.LoadAd(UNIT);
        idle();
        rewarded.Show();
        interstitial.Show();
        idle();
        assertFalse(rewarded.IsLoaded());
        assertFalse(interstitial.IsLoaded());
        // The first shown ad is spent, so a new Show fails with -1, and after that the reward item
        // is expected to be null.
        rewarded.Show();
        idle();
        assertEquals(Arrays.asList("rew failed to show -1", "ri failed to show -1", "rew loaded 1 Reward", "ri loaded 1 Reward",
                "rew earned 1 Reward", "ri earned 1 Reward", "rew failed to show -1"), events);
        assertNull(rewarded.getRewardItem());
    }

    @Test
    public void nativeAdLoadsWithTheOptionsGivenAndBindsToItsView() {
        NativeAdWrapper ad = new NativeAdWrapper().Initialize(ba, "Nat");
        ad.Load(UNIT);
        idle();
        // Without options the loaded ad's video starts muted.
        assertTrue(ad.getAdData().getObject().getMediaContent().getVideoController().isMuted());

        NativeAdOptionsBuilderWrapper options = new NativeAdOptionsBuilderWrapper();
        options.getBuilder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build());
        // Options that turn off muted start are built at the next Load, so this second load
        // reports its video unmuted.
        ad.WithAdOptions(options).Load(UNIT);
        idle();
        assertFalse(ad.getAdData().getObject().getMediaContent().getVideoController().isMuted());

        TextView headline = new TextView(ba.context);
        ad.getAdView().setHeadlineView(headline);
        assertNotNull(ad.getAdView().build());
        // A headline view is bound before SetAsNativeAd. A click on it raises clicked, and idling
        // then raises impression, which gives the last two entries.
        ad.SetAsNativeAd();
        headline.performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "loaded", "clicked", "impression"), events);
    }
}
