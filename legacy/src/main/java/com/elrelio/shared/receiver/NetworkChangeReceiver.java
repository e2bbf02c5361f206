/*
 * Broadcast receiver whose onReceive ignores the context and intent and takes no action.
 */
package com.elrelio.shared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
