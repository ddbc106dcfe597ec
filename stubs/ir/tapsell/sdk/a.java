// Stand-in for the SDK's obfuscated class a: a plain static value the device info copies.
package ir.tapsell.sdk;

public class a {
    public static String a;
}
