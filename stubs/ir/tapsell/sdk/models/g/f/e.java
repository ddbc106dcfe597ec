// Stand-in for the SDK's obfuscated user and device profile: plain values, set by the collectors in
// ir.tapsell.sdk.g and read back by g.b.
package ir.tapsell.sdk.models.g.f;

public class e {
    public ir.tapsell.sdk.g.e a;
    public String b, d, e, f, h, i, j, k, l, o, t;
    public int c, q, r, s;
    public float p;
    public boolean g;
    public long m;

    public ir.tapsell.sdk.g.e a() { return a; }
    public void a(ir.tapsell.sdk.g.e a) { this.a = a; }
    public String b() { return b; }
    // b(limited) is read back by g().
    public void b(boolean limited) { g = limited; }
    public int c() { return c; }
    public String d() { return d; }
    public String e() { return e; }
    public void e(String e) { this.e = e; }
    public String f() { return f; }
    public boolean g() { return g; }
    public String h() { return h; }
    public String i() { return i; }
    public String j() { return j; }
    public void j(String j) { this.j = j; }
    public String k() { return k; }
    public String l() { return l; }
    public long m() { return m; }
    public String o() { return o; }
    public float p() { return p; }
    public int q() { return q; }
    public int r() { return r; }
    public int s() { return s; }
    public String t() { return t; }
}
