// Stand-in for the ads SDK's AdRequest: the targeting of one ad request, built with its Builder.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    private final Set<String> keywords;
    private final String contentUrl;
    private final List<String> neighboringContentUrls;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        keywords = new LinkedHashSet<>(builder.keywords);
        contentUrl = builder.contentUrl;
        neighboringContentUrls = new ArrayList<>(builder.neighboringContentUrls);
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public List<String> getNeighboringContentUrls() {
        return neighboringContentUrls;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** Request agent, timeout and location go to the ad server only, which the stand-in lacks. */
    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private String contentUrl;
        private final List<String> neighboringContentUrls = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        /**
         * Any value is kept, null or empty included; the SDK's builder throws on a null or empty
         * content URL or one longer than 512 characters.
         */
        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> urls) {
            neighboringContentUrls.clear();
            neighboringContentUrls.addAll(urls);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
