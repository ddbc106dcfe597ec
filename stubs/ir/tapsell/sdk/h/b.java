// Stand-in for the SDK's obfuscated logger h.b: a(error, message) writes to the log.
package ir.tapsell.sdk.h;

import android.util.Log;

public class b {
    public static void a(boolean error, String message) {
        Log.println(error ? Log.ERROR : Log.DEBUG, "Tapsell", String.valueOf(message));
    }
}
