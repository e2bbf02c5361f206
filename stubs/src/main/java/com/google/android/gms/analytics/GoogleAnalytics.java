/*
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics). The served 8.4.0
 * does not run beside play-services-basement 16, and a newer one is not served. It makes trackers
 * that send nothing off this machine.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
