// Stand-in for the SDK's Constants: its build flavor.
package ir.tapsell.sdk;

public class Constants {
    public static String flavor = "default";
}
