// Stand-in for the ads SDK's AdMob mediation adapter: only its class is used, as the key of AdMob's
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
