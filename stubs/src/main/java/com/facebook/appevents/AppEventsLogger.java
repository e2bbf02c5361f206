/*
 * Stand-in for the Facebook SDK's app events logger (an analytics service): the app's launch is
 * not reported anywhere. The served SDK needs its own initialisation and would report to Facebook.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context, String applicationId) {
    }
}
