// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (Fabric repository, which no
// registry here serves).
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash reporting with no crash server: what the app logs goes to the device log only, as the
 * real log call also does, and nothing is sent anywhere.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    /**
     * Records a caught exception as a non-fatal issue: here, in the device log.
     */
    public static void logException(Throwable throwable) {
        Log.println(Log.ERROR, TAG, "Non-fatal: " + Log.getStackTraceString(throwable));
    }
}
