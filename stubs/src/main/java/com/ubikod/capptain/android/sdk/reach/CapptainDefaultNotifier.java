// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.reach.CapptainDefaultNotifier (a
// vendor jar that no registry serves).
package com.ubikod.capptain.android.sdk.reach;

import android.content.Context;
import android.view.View;

/**
 * Shows reach contents as in-app notifications: which layout to inflate over the screen, which
 * view in it is the overlay and which the notification area, and how to fill that area. No content
 * arrives here, so nothing asks for a notification; the answers below are for subclasses.
 */
public class CapptainDefaultNotifier {

    protected final Context mContext;

    public CapptainDefaultNotifier(Context context) {
        mContext = context;
    }

    /**
     * The layout of the overlay for a category; 0 when the notifier has none.
     */
    protected int getOverlayLayoutId(String category) {
        return 0;
    }

    /**
     * The id of the overlay view in that layout; null when the notifier has none.
     */
    public Integer getOverlayViewId(String category) {
        return null;
    }

    /**
     * The id of the notification area in a screen's layout; null when the notifier has none.
     */
    public Integer getInAppAreaId(String category) {
        return null;
    }

    /**
     * Fills the notification area for a content and shows it.
     */
    protected void prepareInAppArea(CapptainReachInteractiveContent content, View notifAreaView)
            throws RuntimeException {
        notifAreaView.setVisibility(View.VISIBLE);
    }
}
