/*
 * Turns connectivity broadcasts into InternetEvent posts on two buses. Each onReceive reads the
 * active network, drops any post still pending and schedules a new one a second later. A burst of
 * broadcasts within one second therefore yields only the last state. The mInit flag marks the
 * first event this receiver delivers and is cleared once that event is posted.
 */
package com.elrelio.phoenix.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.elrelio.phoenix.android.domain.bean.ConnectionBean;
import com.elrelio.phoenix.android.domain.bus.InternetEventBus;
import com.elrelio.phoenix.android.domain.bus.InternetRxBus;
import com.elrelio.phoenix.android.domain.event.InternetEvent;

public class InternetUtils extends BroadcastReceiver {

    public static final String TAG = InternetUtils.class.getSimpleName();

    public final Logger mLogger = new Logger();

    public final Handler mHandler = new Handler();

    /**
     * True until the first delayed post has run, so only the first event delivered by this
     * instance carries true as its second argument.
     */
    public boolean mInit = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (null != activeNetwork) {
                // Clearing every pending callback debounces the broadcasts. If two arrive 400 ms
                // apart, only the second one's post runs, one second after it arrives.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    mLogger.debug(TAG, "Connected: " + activeNetwork.isConnected());
                    mLogger.info(TAG, "Connection type: " + activeNetwork.getSubtype());

                    InternetRxBus.getInstance().post(
                            new InternetEvent(new ConnectionBean(activeNetwork.isConnected(), activeNetwork.getSubtype()), mInit));
                    InternetEventBus.getInstance().post(
                            new InternetEvent(new ConnectionBean(activeNetwork.isConnected(), activeNetwork.getSubtype()), mInit));

                    mInit = false;
                }, 1000);
            } else {
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(() -> {
                    mLogger.debug(TAG, "No connection detected");

                    // With no active network, the event carries a connection that is not connected
                    // and has subtype 0.
                    InternetRxBus.getInstance().post(new InternetEvent(new ConnectionBean(false, 0), mInit));
                    InternetEventBus.getInstance().post(new InternetEvent(new ConnectionBean(false, 0), mInit));

                    mInit = false;
                }, 1000);
            }
        } catch (Exception e) {
            // Only failures while reading the network state are caught here. The delayed runnables
            // run later, outside this try.
            mLogger.error(TAG, "Error on receive", new Exception("Error on receive", e));
        }
    }

}
