// Stand-in for the ads SDK's LoadAdError: the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** AdRequest.ERROR_CODE_INVALID_REQUEST in the SDK. */
    static final int INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a request without an ad unit id. */
    public static LoadAdError invalidRequest() {
        return new LoadAdError(INVALID_REQUEST, "Invalid request: the ad unit id is empty");
    }
}
