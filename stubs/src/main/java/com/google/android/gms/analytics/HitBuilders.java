/*
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics): builds a hit as the map
 * of its parameters.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        private final Map<String, String> mHit = new HashMap<>();

        public ScreenViewBuilder setCampaignParamsFromUrl(String url) {
            mHit.put("campaign", url);
            return this;
        }

        public Map<String, String> build() {
            return mHit;
        }
    }
}
