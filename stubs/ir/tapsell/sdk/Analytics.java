// Stand-in for the SDK's Analytics: its version code (SDK 4.6.2).
package ir.tapsell.sdk;

public class Analytics {
    public static int versionCode = 40602;
}
