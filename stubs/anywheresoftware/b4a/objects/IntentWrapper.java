// Stand-in for the B4A runtime: B4A's Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** B4A strings are never null: no action gives "". */
    public String getAction() {
        String action = getObject().getAction();
        return action == null ? "" : action;
    }
}
