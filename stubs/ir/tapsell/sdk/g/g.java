// Stand-in for the SDK's obfuscated session holder g.g: plain static values, set and read back;
// c(key) keeps the app key, which a(profile) copies into the profile.
package ir.tapsell.sdk.g;

import ir.tapsell.sdk.models.g.f.e;

public class g {
    public static String a, b, c, d, e;

    public static String a() { return a; }
    public static String b() { return b; }
    public static String c() { return c; }
    public static String d() { return d; }
    public static String e() { return e; }

    public static void c(String key) {
        c = key;
    }

    public static void a(e profile) {
        profile.f = c;
    }
}
