/*
 * Builds one ir.tapsell.sdk.models.i.a record from the caller's id, the request's toString, fixed
 * strings, Build values and the host app's package details. Package fields are filled only when
 * context is non-null. If the package lookup fails, those fields keep their defaults and the
 * exception message goes to ir.tapsell.sdk.h.b.a instead of being thrown.
 */
package ir.tapsell.sdk.g;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class i {
    public static ir.tapsell.sdk.models.i.a a(Context context, String usId, ir.tapsell.sdk.models.i.b request) {
        ir.tapsell.sdk.models.i.a deviceInfo = new ir.tapsell.sdk.models.i.a();
        deviceInfo.e = usId;
        deviceInfo.c = request.toString();
        deviceInfo.i = Build.MANUFACTURER;
        deviceInfo.m = Build.MODEL;
        deviceInfo.o = Build.BRAND;
        deviceInfo.p = Build.FINGERPRINT;
        deviceInfo.n = Build.VERSION.SDK_INT;
        deviceInfo.a = "4.6.2";
        deviceInfo.j = ir.tapsell.sdk.a.a;
        deviceInfo.h = ir.tapsell.sdk.b.a_4;
        deviceInfo.d = "release";
        deviceInfo.k = "android";
        if (context != null) {
            deviceInfo.l = context.getPackageName();
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // getLongVersionCode exists only from API 28 (P), so older devices fall back to
                // the deprecated int versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    deviceInfo.g = packageInfo.getLongVersionCode();
                } else {
                    deviceInfo.g = packageInfo.versionCode;
                }
                deviceInfo.b = packageInfo.versionName;
                deviceInfo.f = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                ir.tapsell.sdk.h.b.a(false, nameNotFoundException.getMessage());
            }
        }
        return deviceInfo;
    }
}
