// Stand-in for the SDK's obfuscated app collector g.a: copies the app's install time into a profile.
package ir.tapsell.sdk.g;

import android.content.Context;
import android.content.pm.PackageManager;

import ir.tapsell.sdk.models.g.f.e;

public class a {
    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context);
    }

    public void a(e d) {
        try {
            d.m = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ex) {
            ir.tapsell.sdk.h.b.a(true, ex.getMessage());
        }
    }
}
