// Stand-in for the ads SDK's ResponseInfo: the ad server's answer details, of which the stand-in has none.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
