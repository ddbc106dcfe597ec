// Stand-in for the B4A runtime: B4A's Activity, the activity's root panel.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends PanelWrapper {
    /** Makes an absolute layout the content of ba's activity and the root that ba measures. */
    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, eventName);
        ba.activity.setContentView(getObject());
        ba.vg = getObject();
    }

    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }
}
