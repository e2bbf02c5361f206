// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.reach.CapptainReachAgent (a vendor
// jar that no registry serves).
package com.ubikod.capptain.android.sdk.reach;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the campaigns that Capptain's servers push and hands each to the notifier of its
 * category. No campaign arrives here.
 */
public class CapptainReachAgent {

    private static CapptainReachAgent instance;

    private final Map<String, CapptainDefaultNotifier> notifiers = new HashMap<String, CapptainDefaultNotifier>();

    private CapptainReachAgent() {
    }

    public static synchronized CapptainReachAgent getInstance(Context context) {
        if (instance == null) {
            instance = new CapptainReachAgent();
        }
        return instance;
    }

    /**
     * Makes notifier the one for each of the categories, replacing an earlier one.
     */
    public synchronized void registerNotifier(CapptainDefaultNotifier notifier, String... categories) {
        for (String category : categories) {
            notifiers.put(category, notifier);
        }
    }

    /**
     * The content an intent of the SDK refers to, or null: no content was ever received here.
     */
    public CapptainReachContent getContent(Intent intent) {
        return null;
    }
}
