// Stand-in for the SDK's obfuscated class b: plain static values (a_4 copied into the device info,
// b_3 the switch for the shorter profile path).
package ir.tapsell.sdk;

public class b {
    public static String a_4;
    public static boolean b_3;
}
