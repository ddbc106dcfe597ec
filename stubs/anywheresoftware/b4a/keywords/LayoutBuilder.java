// Stand-in for the B4A runtime: the part of B4A's layout loader that designer scripts call.
package anywheresoftware.b4a.keywords;

import android.view.View;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's auto-scale: each view's bounds times 1 + rate * ((width + height) / (800 * density) - 1) of its parent. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            View parent = (View) v.vw.getObject().getParent();
            double s = 1 + scaleRate * ((parent.getLayoutParams().width + parent.getLayoutParams().height)
                    / (800 * Common.Density) - 1);
            v.vw.SetLayout((int) (v.vw.getLeft() * s), (int) (v.vw.getTop() * s),
                    (int) (v.vw.getWidth() * s), (int) (v.vw.getHeight() * s));
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
