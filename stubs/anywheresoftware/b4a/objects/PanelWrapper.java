// Stand-in for the B4A runtime: B4A's Panel, a view group that places children at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<AbsoluteLayout> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new AbsoluteLayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}
