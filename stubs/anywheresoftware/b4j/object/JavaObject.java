// Stand-in for the B4A runtime: JavaObject, a wrapper of any Java object.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Wraps the module's own context (its activity or service). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }
}
