/*
 * Process-wide singleton holding the context, the app key and an object d that a() rebuilds and
 * most accessors read. Call a(Context, String) once to create the instance, then a() or c() to
 * fill d. Until then most accessors return "", 0, false or null instead of failing. a() chooses
 * between two fill sequences: the shorter one in b() runs only when the flag ir.tapsell.sdk.b.b_3
 * is set and s() returns true.
 */
package ir.tapsell.sdk.g;

import android.content.Context;

public class b {

    /**
     * Set only by a(Context, String), so u() returns null until that first call.
     */
    private static b instance;
    private Context context;
    /**
     * Null until a() runs. Most accessors check for that; a(String) does not and throws, and G()
     * returns it as is.
     */
    private ir.tapsell.sdk.models.g.f.e d;

    private String appKey;
    /**
     * Refreshed from c.c() on every a(); F() turns a null value into "".
     */
    private String c_3;

    private b(Context context, String key) {
        this.context = context;
        this.appKey = key;
    }

    private void I() {
    }

    /**
     * Only the first call creates the instance. The context and key passed to any later call are
     * dropped, even if they differ.
     */
    public static void a(Context context, String key) {

        if (instance == null) {
            instance = new b(context, key);
        }
    }

    /**
     * Compared with the else branch of a(), this sequence leaves out c.a(d), c.b(context, d) and
     * the h(context).a() call.
     */
    private void b() {
        c.b(d);
        c.a(context, d);
        c.a(context, d, true);
        a.a(context).a(d);
        g.a(d);
        d.a(e.a(context));
        d.e(c.a());
        d.b(true);
    }

    /**
     * Returns false when ir.tapsell.sdk.c.g().e() is true. Otherwise it returns true unless the
     * status from f() equals "GDPR_OUTSIDE_EU". A null or empty status also calls
     * ir.tapsell.sdk.k.f.a() before returning true. Example: a status of "GDPR_OUTSIDE_EU" gives
     * false, so a() takes its longer branch.
     */
    private boolean s() {
        if (ir.tapsell.sdk.c.g().e()) {
            return false;
        }
        String status = ir.tapsell.sdk.c.g().f();
        if (status == null || status.isEmpty()) {
            ir.tapsell.sdk.k.f.a();
            return true;
        }
        if (status.equals("GDPR_OUTSIDE_EU")) {
            return false;
        }
        return true;
    }

    public static b u() {
        return instance;
    }

    /**
     * Like most accessors below, this falls back to 0 or "" while d is unset, so it can be called
     * before a().
     */
    float A() {
        if (d == null) {
            return 0;
        }
        return d.p();
    }

    int B() {
        if (d == null) {
            return 0;
        }
        return d.q();
    }

    int C() {
        if (d == null) {
            return 0;
        }
        return d.r();
    }

    int D() {
        if (d == null) {
            return 0;
        }
        return d.s();
    }

    String E() {
        return g.e();
    }

    public String F() {
        if (c_3 == null){
            return "";
        }
        return c_3;
    }

    public ir.tapsell.sdk.models.g.f.e G() {
        I();
        return d;
    }

    String H() {
        if (d == null) {
            return "";
        }
        return d.t();
    }

    /**
     * Builds a new d on every call and drops the previous one. The b() branch passes true to
     * c.a(context, d, ...) and d.b(...). The other branch passes false and runs extra steps first.
     */
    public void a() {
        d = new ir.tapsell.sdk.models.g.f.e();
        c_3 = c.c();
        g.c(appKey);

        // Because of the && short-circuit, s() and its side call run only when b_3 is set.
        if (ir.tapsell.sdk.b.b_3 && s()) {
            b();
        } else {
            c.a(d);

            c.b(context, d);
            c.b(d);
            c.a(context, d);
            c.a(context, d, false);
            a.a(context).a(d);
            g.a(d);
            d.a(e.a(context));
            d.e(c.a());
            d.b(false);
            // h(context).a() runs only on the non-b() branch.
            if (!ir.tapsell.sdk.c.g().d()) {
                new h(context).a();
            }
        }
    }

    public void a(String value) {
        // Throws NullPointerException if a() has not run. The stored value is also lost on the
        // next a(), because d is replaced.
        d.j(value);
    }

    /**
     * Just reruns a(), which replaces d and c_3.
     */
    public void c() {
        a();
    }

    String d() {
        // Both d and its nested d.a() may be null, so each is checked before the nested call.
        if (d == null || d.a() == null) {
            return "";
        }
        return d.a().a();
    }

    public String e() {
        if (d == null) {
            return "";
        }
        return d.b();
    }

    int f() {
        if (d == null) {
            return 0;
        }
        return d.c();
    }

    String g() {
        if (d == null) {
            return "";
        }
        return d.d();
    }

    String h() {
        return g.a();
    }

    String i() {
        if (d == null) {
            return "";
        }
        return d.e();
    }

    String j() {
        if (d == null) {
            return "";
        }
        return d.f();
    }

    boolean k() {
        if (d == null) {
            return false;
        }
        return d.g();
    }

    public String l() {
        return g.b();
    }

    String m() {
        return g.c();
    }

    String n() {
        if (d == null) {
            return "";
        }
        return d.h();
    }

    String o() {
        if (d == null) {
            return "";
        }
        return d.i();
    }

    String p() {
        if (d == null) {
            return "";
        }
        return d.j();
    }

    String q() {
        if (d == null) {
            return "";
        }
        return d.k();
    }

    String r() {
        if (d == null) {
            return "";
        }
        return d.o();
    }

    String t() {
        if (d == null) {
            return "";
        }
        return d.l();
    }

    /**
     * Returns null rather than false when d or d.a() is missing, so a caller can tell an unset
     * value from a false one.
     */
    public Boolean v() {
        if (d == null || d.a() == null) {
            return null;
        }
        return d.a().b();
    }

    public String w() {
        if (d == null) {
            return "";
        }
        // Converts d.m() to text with String.valueOf, or gives "" while d is unset.
        return String.valueOf(d.m());
    }

    int x() {
        return c.b();
    }

    public String y() {
        // Reads the context stored when the instance was created.
        return context.getPackageName();
    }

    String z() {
        return g.d();
    }


}
