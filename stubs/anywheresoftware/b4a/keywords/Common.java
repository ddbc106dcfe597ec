// Stand-in for the B4A runtime: B4A's keywords. All members are static, so B4A code reaches them both
// as Common.X and through its null __c field.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Regex Regex = new Regex();
    public static final File File = new File();
    public static final Application Application = new Application();

    public static class Colors {
        public static final int White = Color.WHITE;
        public static final int Black = Color.BLACK;
        public static final int DarkGray = Color.DKGRAY;

        public static int ARGB(int alpha, int r, int g, int b) {
            return Color.argb(alpha, r, g, b);
        }

        public static int RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static class Regex {
        public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

        public static String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }

        public static String Replace2(String pattern, int options, String text, String replacement) {
            return Pattern.compile(pattern, options).matcher(text).replaceAll(replacement);
        }
    }

    public static class File {
        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        @SuppressWarnings("deprecation")
        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().toString();
        }
    }

    public static class Application {
        /** The app's icon from its manifest. */
        public static BitmapWrapper getIcon() {
            BitmapWrapper b = new BitmapWrapper();
            b.setObject(BitmapFactory.decodeResource(BA.applicationContext.getResources(),
                    BA.applicationContext.getApplicationInfo().icon));
            return b;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    /** Percent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    // Runs the main queue's due messages up to a posted async marker through the hidden MessageQueue.next(): a nested Looper.loop() cannot return on the main thread, and next() never blocks while that due marker (which passes sync barriers) waits.
    public static void DoEvents() {
        try {
            Handler h = new Handler(Looper.getMainLooper());
            Message marker = Message.obtain(h);
            marker.setAsynchronous(true);
            h.sendMessage(marker);
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            for (Message m; (m = (Message) next.invoke(queue)) != marker; )
                m.getTarget().dispatchMessage(m);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the sub now: a module given as its Class gets its static _sub, a class instance its own. */
    public static Object CallSubNew(BA ba, Object module, String sub) {
        return callSub(module, sub);
    }

    public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
        return callSub(module, sub, arg);
    }

    /** Calls the sub once the main looper gets to it. */
    public static void CallSubDelayed(BA ba, final Object module, final String sub) {
        new Handler(Looper.getMainLooper()).post(() -> callSub(module, sub));
    }

    /** A sub the target lacks does nothing; names match in any case. */
    private static Object callSub(Object module, String sub, Object... args) {
        Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().equalsIgnoreCase("_" + sub))
                return BA.invoke(m, module instanceof Class ? null : module, args);
        return null;
    }
}
