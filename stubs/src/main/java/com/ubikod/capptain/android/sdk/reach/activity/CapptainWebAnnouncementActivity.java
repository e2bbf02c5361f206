// Stand-in for the Capptain SDK's
// com.ubikod.capptain.android.sdk.reach.activity.CapptainWebAnnouncementActivity (a vendor jar that no
// registry serves).
package com.ubikod.capptain.android.sdk.reach.activity;

import android.app.Activity;

/**
 * The screen of a reach campaign. Campaigns come from Capptain's servers only, so here the screen
 * has nothing to show and just closes when done.
 */
public class CapptainWebAnnouncementActivity extends Activity {

    protected void exit() {
        finish();
    }
}
