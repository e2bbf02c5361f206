// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.CapptainAgent (a vendor jar that
// no registry serves).
package com.ubikod.capptain.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ubikod.capptain.CapptainConfiguration;

/**
 * Capptain's analytics agent: sessions, events, errors and app info, which the SDK reports to
 * Capptain's servers. No server is reachable here, so every report is dropped.
 */
public class CapptainAgent {

    private static CapptainAgent instance;

    private CapptainAgent() {
    }

    public static synchronized CapptainAgent getInstance(Context context) {
        if (instance == null) {
            instance = new CapptainAgent();
        }
        return instance;
    }

    public void configure(CapptainConfiguration configuration) {
    }

    public void startActivity(Activity activity, String activityName, Bundle extras) {
    }

    public void endActivity() {
    }

    public void sendEvent(String name, Bundle extras) {
    }

    public void sendError(String name, Bundle extras) {
    }

    public void sendAppInfo(Bundle appInfo) {
    }
}
