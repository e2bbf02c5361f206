// Stand-in for the Capptain SDK's
// com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent (a vendor jar that no
// registry serves).
package com.ubikod.capptain.android.sdk.reach;

import android.content.Context;

/**
 * A content that shows as a notification the user can act on or close.
 */
public abstract class CapptainReachInteractiveContent extends CapptainReachContent {

    private final boolean notificationCloseable;

    CapptainReachInteractiveContent(String id, String category, boolean notificationCloseable) {
        super(id, category);
        this.notificationCloseable = notificationCloseable;
    }

    public boolean isNotificationCloseable() {
        return notificationCloseable;
    }

    /**
     * The user closed the notification. The SDK reports it to Capptain's servers; none is
     * reachable here.
     */
    public void exitNotification(Context context) {
    }

    /**
     * The user acted on the notification. The SDK reports it to Capptain's servers, none being
     * reachable here, and then launches the content's screen, which needs a content that only
     * those servers send.
     */
    public void actionNotification(Context context, boolean launchIntent) {
    }
}
