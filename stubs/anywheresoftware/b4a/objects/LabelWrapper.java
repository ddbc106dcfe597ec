// Stand-in for the B4A runtime: B4A's Label, a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new TextView(ba.context));
    }
}
