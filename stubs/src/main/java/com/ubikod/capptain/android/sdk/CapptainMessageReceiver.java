// Stand-in for the Capptain SDK's com.ubikod.capptain.android.sdk.CapptainMessageReceiver (a vendor
// jar that no registry serves).
package com.ubikod.capptain.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the data pushes that Capptain's servers send. None arrive here, so no broadcast reaches
 * onPushMessageReceived.
 */
public abstract class CapptainMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * A data push arrived: its id, its payload and the address to reply to.
     */
    protected void onPushMessageReceived(Context context, String id, String payload, String replyTo) {
    }
}
