// Stand-in for the SDK's obfuscated class k.f: called when no consent status is set; logs it.
package ir.tapsell.sdk.k;

import android.util.Log;

public class f {
    public static void a() {
        Log.i("Tapsell", "no user consent status set");
    }
}
