/*
 * Robolectric tests for the messagee dialog class. setUp builds an activity, a module BA on it and
 * an ActivityWrapper root, then initializes messagee with this test class as its module. The tests
 * drive it through _set_type, _show, button clicks, the check box, _setscale and
 * _set_button_font_size. They check the returned answer, the answer stored by the static results
 * sub, the views' visibility and the pixel layout.
 */
package com.telsator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class messageeTest {
    /**
     * Static because messagee is handed messageeTest.class rather than an instance, so its results
     * sub is called without an object; 0 means no result has arrived yet.
     */
    static int answer;
    private messagee m;

    /** The module's "dlg_results" sub. */
    public static void _dlg_results(int result) {
        // The modal test expects this to stay 0, because there the answer comes back from _show
        // instead.
        answer = result;
    }

    @Before
    public void setUp() throws Exception {
        // The static field outlives each test, so it is reset here before every one.
        answer = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The root view is left null here and is set when the ActivityWrapper below is initialized
        // on this BA.
        BA ba = new BA(activity, null, null, "com.telsator", "com.telsator.main");
        ActivityWrapper aw = new ActivityWrapper();
        aw.Initialize(ba, "activity");
        // Runs pending main-looper work before the dialog is initialized on the new content.
        shadowOf(Looper.getMainLooper()).idle();
        m = new messagee();
        // Passes this class as the module that receives dlg_results, the "dlg" prefix, colours,
        // two text sizes and the root panel.
        m._initialize(ba, messageeTest.class, "dlg", Color.WHITE, Color.BLACK, 18, Color.DKGRAY, 14, Color.BLUE, aw);
    }

    private static int visibility(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        return v.getObject().getVisibility();
    }

    /**
     * Expected pixel size for d dips under messagee's current _scale; e.g. at density 1 and scale
     * 1, dip(110) is 110.
     */
    private int dip(int d) {
        return (int) (Common.DipToCurrent(d) * m._scale);
    }

    @Test
    public void nonModalClickRaisesResultsAndHides() throws Exception {
        m._set_type(false);
        // In non-modal mode _show returns 0 at once and the result comes later through
        // dlg_results.
        assertEquals(0, m._show("Title", "Message", new BitmapWrapper(), "Yes", "Later", "No"));
        assertEquals(View.VISIBLE, visibility(m._background));
        // Index 2 holds the "No" label; its click must report BUTTON_NEGATIVE and hide the
        // background.
        m._btn[2].getObject().performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, answer);
        assertEquals(View.GONE, visibility(m._background));

        m._show("Title", "Message", new BitmapWrapper(), "Yes", "Later", "No");
        // With the box checked the answer is negated: BUTTON_POSITIVE is -1, so answer must be 1.
        m._cb.setChecked(true);
        m._btn[0].getObject().performClick();
        assertEquals(-DialogInterface.BUTTON_POSITIVE, answer);
    }

    @Test
    public void modalShowReturnsTheClickedAnswer() throws Exception {
        // Posted before _show because a modal _show returns only once answered; the queued click
        // has to run while _show waits.
        new Handler(Looper.getMainLooper()).post(() -> m._btn[1].getObject().performClick());
        // "Later" gives BUTTON_NEUTRAL (-3) as _show's return value, while the results sub is
        // never called.
        assertEquals(DialogInterface.BUTTON_NEUTRAL, m._show("Title", "Message", new BitmapWrapper(), "Yes", "Later", "No"));
        assertEquals(0, answer);
        assertEquals(View.GONE, visibility(m._background));
    }

    @Test
    public void layoutFollowsLabelsAndIcon() throws Exception {
        m._set_type(false);
        BitmapWrapper icon = new BitmapWrapper();
        icon.setObject(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // An empty middle label must hide that button, leaving two buttons 110 dips wide, with the
        // icon shown and the title pushed to 70 dips.
        m._show("Title", "Message", icon, "Yes", "", "No");
        assertEquals(View.GONE, visibility(m._btn[1]));
        assertEquals(View.VISIBLE, visibility(m._btn[2]));
        assertEquals(dip(110), m._btn[2].getWidth());
        assertEquals(View.VISIBLE, visibility(m._iv));
        assertEquals(dip(70), m._titlelbl.getLeft());

        // An empty BitmapWrapper has no bitmap, so the icon hides and the title spans 230 dips
        // from 5, centred.
        m._show("Title", "Message", new BitmapWrapper(), "OK", "", "");
        assertEquals(View.GONE, visibility(m._btn[2]));
        // With one label left, that button must sit centred in the panel within one pixel.
        assertEquals(m._p.getWidth() / 2.0, m._btn[0].getLeft() + m._btn[0].getWidth() / 2.0, 1);
        assertEquals(View.GONE, visibility(m._iv));
        assertEquals(dip(5), m._titlelbl.getLeft());
        assertEquals(dip(230), m._titlelbl.getWidth());
        assertEquals(Gravity.CENTER_HORIZONTAL, m._titlelbl.getObject().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void scaleAndButtonFontSizeStartFromTheBaseScale() throws Exception {
        // The base scale before any _setscale call; the expected sizes below are built from it.
        float base = m._sf;
        m._setscale(2);
        // Calling twice with 2 must still give 2 times the base, not 4: e.g. the frame is
        // DipToCurrent(250) * base * 2.
        m._setscale(2);
        assertEquals((int) (Common.DipToCurrent(250) * base * 2), m._frame.getWidth());
        assertEquals((int) (Common.DipToCurrent(73) * base * 2), m._btn[0].getWidth());
        m._set_button_font_size(10);
        // The button text size is expected at 10 sp times base times 2, turned into pixels with
        // the button's display metrics.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10 * base * 2,
                m._btn[0].getObject().getResources().getDisplayMetrics());
        assertEquals(px, m._btn[0].getObject().getTextSize(), 0.01);
    }
}
