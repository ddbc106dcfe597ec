// Stand-in for the SDK's obfuscated advertising info g.e: the device id, and the limit-tracking flag,
// which stays unknown (null) without Play services.
package ir.tapsell.sdk.g;

import android.content.Context;
import android.provider.Settings;

public class e {
    public String a;
    public Boolean b;

    public static e a(Context context) {
        e info = new e();
        info.a = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return info;
    }

    public String a() {
        return a;
    }

    public Boolean b() {
        return b;
    }
}
