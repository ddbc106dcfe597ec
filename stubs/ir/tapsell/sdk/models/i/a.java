// Stand-in for the SDK's obfuscated device info of one request: plain fields that g.i fills.
package ir.tapsell.sdk.models.i;

public class a {
    public String a, b, c, d, e, h, i, j, k, l, m, o, p;
    public int f, n;
    public long g;
}
