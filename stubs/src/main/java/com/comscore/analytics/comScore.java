// Stand-in for comScore's com.comscore.analytics.comScore (comScore's analytics SDK before 6.x,
// which no registry serves).
package com.comscore.analytics;

import android.content.Context;

/**
 * Audience measurement through comScore's servers. None is reachable here, so the settings and
 * the app's foreground and background times are dropped.
 */
public class comScore {

    private comScore() {
    }

    public static void setAppContext(Context context) {
    }

    public static void setCustomerC2(String c2) {
    }

    public static void setPublisherSecret(String secret) {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }
}
