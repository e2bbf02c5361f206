// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib. The earlier version calls the static API of
// old AppsFlyer SDKs (sendTracking, sendTrackingWithEvent, setAppsFlyerKey...), which the served
// af-android-sdk 4.8.x no longer has; the app calls getInstance().trackEvent and sendDeepLinkData.
// This class holds both and replaces the served one in both programs.
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Install and in-app event attribution through AppsFlyer's servers. None is reachable here, so
 * launches, events and settings are dropped, and no deep link data ever comes.
 */
public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    /**
     * Reads the deep link that opened the activity, for attribution.
     */
    public void sendDeepLinkData(Activity activity) {
    }

    public static void setAppsFlyerKey(String key) {
    }

    public static void setCollectAndroidID(boolean collect) {
    }

    public static void setCollectIMEI(boolean collect) {
    }

    public static void setAppUserId(String userId) {
    }

    public static void setCurrencyCode(String currencyCode) {
    }

    /**
     * Reports a launch.
     */
    public static void sendTracking(Context context) {
    }

    /**
     * Reports an event with its value (a revenue, or "").
     */
    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
    }
}
