// Stand-in for the SDK's Sentry severity: the event level as Sentry names it.
package ir.tapsell.sdk.sentry;

public enum Severity {
    ERROR("error"), INFO("info");

    private final String value;

    Severity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
