// Stand-in for the SDK's obfuscated g.h: a() records in the SDK's preferences when the full profile
// was last built.
package ir.tapsell.sdk.g;

import android.content.Context;

public class h {
    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    public void a() {
        context.getSharedPreferences("tapsell", Context.MODE_PRIVATE).edit()
                .putLong("profile_time", System.currentTimeMillis()).apply();
    }
}
