// Stand-in for the SDK's obfuscated device collector g.c: copies device values into a profile.
package ir.tapsell.sdk.g;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.TimeZone;

import ir.tapsell.sdk.models.g.f.e;

public class c {
    public static String a() {
        return TimeZone.getDefault().getID();
    }

    public static int b() {
        return Build.VERSION.SDK_INT;
    }

    public static String c() {
        return Build.VERSION.RELEASE;
    }

    public static void a(e d) {
        d.h = Build.MANUFACTURER;
        d.i = Build.MODEL;
    }

    public static void b(e d) {
        d.k = Build.BRAND;
    }

    public static void a(Context context, e d) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        d.p = metrics.density;
        d.q = metrics.widthPixels;
        d.r = metrics.heightPixels;
        d.s = metrics.densityDpi;
    }

    // A limited profile leaves out the network operator.
    public static void a(Context context, e d, boolean limited) {
        d.t = context.getPackageName();
        if (!limited) {
            d.o = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        }
    }

    public static void b(Context context, e d) {
        d.c = context.getResources().getConfiguration().orientation;
    }
}
