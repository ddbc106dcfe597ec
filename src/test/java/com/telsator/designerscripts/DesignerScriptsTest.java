/*
 * Checks the layout scripts. For each script it builds a W x H panel of labels under the names the
 * script expects, runs LS_general at scale 1, and compares each view's left, top, width and
 * height. Views a script stretches must fill the parent; the others are expected to be scaled by
 * the 1.3 factor.
 */
package com.telsator.designerscripts;

import static org.junit.Assert.assertArrayEquals;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesignerScriptsTest {
    // (600 + 1000) / 800 dips at density 1: each bound times 1 + 0.3 * (2 - 1) = 1.3
    private static final int W = 600, H = 1000;
    /**
     * 5, 15, 25 and 35 times 1.3 give 6.5, 19.5, 32.5 and 45.5; the expected bounds are these with
     * the fraction dropped.
     */
    private static final int[] SCALED = {6, 19, 32, 45}, FILLED = {0, 0, W, H};

    /** The loader's part: the named views at (5, 15, 25, 35) on a W x H parent. */
    private static LinkedHashMap<String, ViewWrapperAndAnchor> views(String... names) {
        // Each call makes a new BA and parent, so views used by one script never share a parent
        // with another script's views.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.telsator", "com.telsator.main");
        PanelWrapper parent = new PanelWrapper();
        parent.Initialize(ba, "");
        parent.SetLayout(0, 0, W, H);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (String name : names) {
            LabelWrapper v = new LabelWrapper();
            v.Initialize(ba, "");
            // Each label gets left 5, top 15, width 25 and height 35, the bounds that SCALED
            // expects after scaling.
            parent.AddView(v.getObject(), 5, 15, 25, 35);
            views.put(name, new ViewWrapperAndAnchor(v));
        }
        return views;
    }

    private static int[] bounds(LinkedHashMap<String, ViewWrapperAndAnchor> views, String name) {
        ViewWrapper<?> v = views.get(name).vw;
        return new int[] {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()};
    }

    @Test
    public void scriptsPlaceAndScaleTheirViews() {
        LinkedHashMap<String, ViewWrapperAndAnchor> v = views("barvolume");
        // Each of the three seek bar scripts is expected to stretch its single view over the whole
        // parent.
        LS_barvolumeseekbar.LS_general(v, W, H, 1f);
        assertArrayEquals(FILLED, bounds(v, "barvolume"));

        v = views("seek_lyric");
        LS_seek_lyricseekbar.LS_general(v, W, H, 1f);
        assertArrayEquals(FILLED, bounds(v, "seek_lyric"));

        v = views("seek_sound_lyric");
        LS_seek_sound_lyricseekbar.LS_general(v, W, H, 1f);
        assertArrayEquals(FILLED, bounds(v, "seek_sound_lyric"));

        v = views("pr", "title");
        // In the list item script pr fills the parent, while title keeps its place and size,
        // scaled.
        LS_customlistview.LS_general(v, W, H, 1f);
        assertArrayEquals(FILLED, bounds(v, "pr"));
        assertArrayEquals(SCALED, bounds(v, "title"));

        v = views("search", "list");
        // The search script scales both of its views and stretches neither.
        LS_searchtemplate.LS_general(v, W, H, 1f);
        assertArrayEquals(SCALED, bounds(v, "search"));
        assertArrayEquals(SCALED, bounds(v, "list"));
    }
}
