/*
 * Holds an analytics event name and an optional map of string parameters, and compares events by
 * both.
 */
package com.elrelio.phoenix.android.utils.analytics;

import java.util.HashMap;

public class AnalyticsEvent {
    public final String mName;
    public final HashMap<String, String> mParams;

    public AnalyticsEvent(final String name) {
        this(name, null);
    }

    /**
     * The map is stored by reference, not copied, so later puts by the caller or by
     * AnalyticsManager.trackEvent show up here; params may be null.
     */
    public AnalyticsEvent(final String name, final HashMap<String, String> params) {
        mName = name;
        mParams = params;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    public String getName() {
        return mName;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AnalyticsEvent.class != o.getClass()) return false;

        AnalyticsEvent that = (AnalyticsEvent) o;

        if (!mName.equals(that.mName)) {
            return false;
        }

        // A null map equals only another null map; an empty map and null count as different.
        return mParams == null ? that.mParams == null : mParams.equals(that.mParams);
    }

    @Override
    public int hashCode() {
        // The name must be non-null here and in equals. With null params the hash is the name's
        // hash alone, which keeps it consistent with equals.
        int result = mName.hashCode();
        return mParams != null ? result * 31 + mParams.hashCode() : result;
    }
}
