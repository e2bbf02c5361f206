package fr.seldavia.ynp.androidlib.c2dm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.seldavia.ynp.androidlib.YNPClient;

/**
 * Receives C2DM notifications sent by the C2DM server and delivers them to the service named by
 * {@link YNPClient#serviceClassName}.
 */
public class C2DMBroadcastReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context inContext, Intent inIntent) {
    C2DMBaseReceiver.runIntentInService(inContext, inIntent, YNPClient.serviceClassName);
    setResult(Activity.RESULT_OK, null /* data */, null /* extra */);
  }
}
