// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.reach.CapptainReachReceiver (a
// vendor jar that no registry serves).
package com.ubikod.capptain.android.sdk.reach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SDK's notification broadcasts (a notification acted on or closed). They carry
 * contents that only Capptain's servers send, so here there is nothing to handle.
 */
public class CapptainReachReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
