// Stand-in for the B4A runtime: a module's or class instance's context, which finds its subs by
// name and raises events on them by reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public final Context context;
    public Activity activity;
    public Service service;
    /** The activity's root layout (set by ActivityWrapper.Initialize); PerX/PerYToCurrent measure it. */
    public ViewGroup vg;
    public HashMap<String, Method> htSubs;
    /** The instance whose subs are called; null for a module, whose subs are static. */
    private final Object eventTarget;
    private boolean paused;
    private Exception lastException;

    /** A module's context (activity or service). */
    public BA(Context context, ViewGroup vg, BA sharedProcessBA, String pkg, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.eventTarget = null;
        this.htSubs = new HashMap<>();
        applicationContext = context.getApplicationContext();
    }

    /** A class instance's context, on its parent's activity. */
    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
    }

    /** Every method "_name" of the class, under the key "name" in lower case. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub with the params given; a missing sub (or a paused module) gives null. */
    public Object raiseEvent2(Object sender, boolean allowWhilePaused, String event, boolean throwIfMissing, Object... params) {
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (paused && !allowWhilePaused)
            return null;
        senderHolder.set(sender);
        return invoke(m, eventTarget, params);
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwIfMissing, final Object[] params) {
        new Handler(Looper.getMainLooper()).post(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
        return null;
    }

    /** Invokes a sub, handing on what it throws unchecked. */
    public static Object invoke(Method m, Object target, Object... params) {
        try {
            m.setAccessible(true);
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    /** No debugging shell runs here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /** Whole numbers without ".0". */
    public static String NumberToString(double value) {
        return value == (long) value ? Long.toString((long) value) : Double.toString(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static boolean fastSubCompare(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    /** A class that dispatches its own subs by name. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }
}
