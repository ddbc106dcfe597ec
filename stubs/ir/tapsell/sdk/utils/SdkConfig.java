// Stand-in for the SDK's settings: the Sentry DSN, a setting the app (or a test) gives.
package ir.tapsell.sdk.utils;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    private String sentryDsn;

    public static SdkConfig getInstance() {
        return instance;
    }

    public String getSentryDsn() {
        return sentryDsn;
    }

    public void setSentryDsn(String sentryDsn) {
        this.sentryDsn = sentryDsn;
    }
}
