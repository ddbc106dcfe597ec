// Stand-in for the SDK's obfuscated class c: the process-wide holder of the consent settings that
// g.b reads through g(); plain values, set and read back.
package ir.tapsell.sdk;

public class c {
    private static final c instance = new c();
    public boolean d;
    public boolean e;
    public String f;

    public static c g() {
        return instance;
    }

    public boolean d() {
        return d;
    }

    public boolean e() {
        return e;
    }

    public String f() {
        return f;
    }
}
