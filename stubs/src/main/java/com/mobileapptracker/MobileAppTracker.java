// Stand-in for MobileAppTracker's com.mobileapptracker.MobileAppTracker (MobileAppTracker 3.x,
// which no registry serves).
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Install and event attribution through MobileAppTracking's servers. None is reachable here, so
 * sessions, actions and the user's details are all dropped.
 */
public class MobileAppTracker {

    private static MobileAppTracker instance;

    private MobileAppTracker() {
    }

    public static synchronized void init(Context context, String advertiserId, String conversionKey) {
        if (instance == null) {
            instance = new MobileAppTracker();
        }
    }

    /**
     * The tracker made by init, or null before it.
     */
    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setReferralSources(Activity activity) {
    }

    public void measureSession() {
    }

    public void measureAction(String event) {
    }

    public void measureAction(String event, List<MATEventItem> items, double revenue, String currency,
                              String refId) {
    }

    public void setAllowDuplicates(boolean allow) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setExistingUser(boolean existing) {
    }

    public void setGoogleAdvertisingId(String adId, boolean isLimitAdTrackingEnabled) {
    }

    public void setAndroidId(String androidId) {
    }

    public void setUserId(String userId) {
    }

    public void setUserName(String userName) {
    }

    public void setUserEmail(String userEmail) {
    }

    /**
     * 0 for male, 1 for female.
     */
    public void setGender(int gender) {
    }

    public void setAge(int age) {
    }
}
