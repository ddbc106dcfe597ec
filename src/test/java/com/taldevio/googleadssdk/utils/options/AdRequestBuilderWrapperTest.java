/*
 * Checks that AdRequestBuilderWrapper's chained setters reach the built AdRequest, and that
 * Initialize gives a builder whose request carries none of them. nonPersonalizedAds is expected to
 * put "npa" with the value "1" into the AdMobAdapter extras bundle. The neighbouring URLs keep the
 * order of the B4A List.
 */
package com.taldevio.googleadssdk.utils.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdRequestBuilderWrapperTest {

    @Test
    public void optionsReachTheRequestUntilInitialize() {
        List urls = new List();
        urls.Initialize();
        urls.Add("https://example.com/a");
        urls.Add("https://example.com/b");
        AdRequestBuilderWrapper builder = new AdRequestBuilderWrapper()
                .addKeyword("music").setContentUrl("https://example.com").setNeighboringContentUrls(urls).nonPersonalizedAds();
        AdRequest request = builder.getBuilder().build();
        assertEquals(Collections.singleton("music"), request.getKeywords());
        assertEquals("https://example.com", request.getContentUrl());
        assertEquals(Arrays.asList("https://example.com/a", "https://example.com/b"), request.getNeighboringContentUrls());
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // After Initialize, keywords and neighbouring URLs come back empty rather than null, while
        // the content URL and the extras bundle are null.
        AdRequest cleared = builder.Initialize().getBuilder().build();
        assertTrue(cleared.getKeywords().isEmpty());
        assertNull(cleared.getContentUrl());
        assertTrue(cleared.getNeighboringContentUrls().isEmpty());
        assertNull(cleared.getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
