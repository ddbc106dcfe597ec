package com.taldevio.googleadssdk.utils.options;

import android.location.Location;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Collects the request options. Every setter returns this for chaining.
 */
@BA.ShortName("AdRequestBuilder")
/**Ad request init*/
public class AdRequestBuilderWrapper {

    private AdRequest.Builder builder;

    @BA.Hide
    public AdRequestBuilderWrapper() {
        builder = new AdRequest.Builder();
    }

    /**
     * Replaces the builder, discarding keywords, extras and all other options set before the call.
     */
    public AdRequestBuilderWrapper Initialize() {
        builder = new AdRequest.Builder();
        return this;
    }

    /**
     * Gives Java callers the live builder, so changes made through it show up in requests built
     * from this wrapper.
     */
    @BA.Hide /**general use*/
    public AdRequest.Builder getBuilder() {
        return builder;
    }

    public AdRequestBuilderWrapper addKeyword(String keyword) {
        builder.addKeyword(keyword);
        return this;
    }

    public AdRequestBuilderWrapper setRequestAgent(String requestAgent) {
        builder.setRequestAgent(requestAgent);
        return this;
    }

    public AdRequestBuilderWrapper setContentUrl(String contentUrl) {
        builder.setContentUrl(contentUrl);
        return this;
    }

    public AdRequestBuilderWrapper setHttpTimeoutMillis(int millis) {
        builder.setHttpTimeoutMillis(millis);
        return this;
    }

    public AdRequestBuilderWrapper setLocation(Location location) {
        builder.setLocation(location);
        return this;
    }

    /**
     * Copies the B4A list into a new List<String>, reading each item as a String.
     */
    public AdRequestBuilderWrapper setNeighboringContentUrls(List list) {
        final java.util.List<String> neighboringContentUrls = new ArrayList<>();
        for (Object url: list.getObject()) {
            neighboringContentUrls.add((String) url);
        }
        builder.setNeighboringContentUrls(neighboringContentUrls);
        return this;
    }

    /**
     * @see <a href="https://developers.google.com/admob/android/eu-consent#forward_the_user_consent_choice_to_admob">Official Document</a>
     * Forward the user's consent choice to AdMob
     * The non-personalized ads request isn't made contingent to the
     * user's consent status. If you call the code-snippet in code
     * each time before making a new ad request, ad request will be non-personalized.
     * @return Wrapper
     */
    public AdRequestBuilderWrapper nonPersonalizedAds() {
        // Attaches "npa" = "1" as AdMob network extras on the current builder. The setting is lost
        // if Initialize runs afterwards.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return this;
    }

}
