/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics): it keeps the screen name and
 * logs each hit to the device log; nothing leaves this machine.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", mScreenName + " " + hit);
    }
}
