// Stand-in for Flurry's com.flurry.android.FlurryAgent. The served Flurry analytics (12.x, 13.x)
// no longer has the static init, onPageView and onStartSession(Context, String) that the earlier
// version calls, so this class replaces it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics through Flurry's servers. None is reachable here, so sessions, page views, events,
 * errors and the user's details are dropped; with logging on, events and errors go to the device
 * log, at the level set.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static boolean logEnabled;
    private static int logLevel = Log.WARN;

    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void onPageView() {
    }

    public static void setReportLocation(boolean reportLocation) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * The level of the log lines, one of android.util.Log's (VERBOSE...).
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * -1 unknown, 0 female, 1 male.
     */
    public static void setGender(byte gender) {
    }

    public static void setAge(int age) {
    }

    public static void setUserId(String userId) {
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        if (logEnabled) {
            Log.println(logLevel, TAG, "Event " + eventId + " " + parameters);
        }
    }

    public static void onError(String errorId, String message, String errorClass) {
        if (logEnabled) {
            Log.println(logLevel, TAG, "Error " + errorId + ": " + message + " " + errorClass);
        }
    }
}
