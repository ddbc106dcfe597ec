// Stand-in for the SDK's error reporter: errors and debug lines go to the log.
package ir.tapsell.sdk.log;

import android.util.Log;

public class ErrorReporter {
    public static void reportError(String message, Throwable error) {
        Log.e("Tapsell", String.valueOf(message), error);
    }

    // The flag is the caller's; every debug line is logged here.
    public static void logDebug(boolean flag, String tag, String message) {
        Log.d(tag, message);
    }
}
