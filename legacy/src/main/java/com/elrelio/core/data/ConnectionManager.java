/*
 * Wraps ConnectivityManager in a lazily created singleton that reports whether the device is on
 * mobile data or Wi-Fi, or online at all. getNetworkType signals no usable connection by throwing
 * NoInternetConnectionException. APIManager relies on that exception to stop requests before they
 * are sent.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrelio.core.exception.NoInternetConnectionException;

public class ConnectionManager {
	private static ConnectionManager instance;
    private Context context;

	private ConnectionManager(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Keeps the application context of the first context passed in.
	 */
	public static ConnectionManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new ConnectionManager(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Returns TYPE_MOBILE or TYPE_WIFI; any other network type throws. With no active network,
	 * getActiveNetworkInfo gives null, and the resulting NullPointerException is caught. The
	 * handler clears the singleton, so the next getInstance builds a new one from the context
	 * passed at that time.
	 */
	public int getNetworkType() throws NoInternetConnectionException {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			switch (connectivityManager.getActiveNetworkInfo().getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectivityManager.TYPE_MOBILE;
			case ConnectivityManager.TYPE_WIFI:
				return ConnectivityManager.TYPE_WIFI;
			default:
				throw new NoInternetConnectionException();
			}
		} catch (NullPointerException e) {
			instance = null;
			throw new NoInternetConnectionException();
		}
	}

    /**
     * Checks if network connection is available
     *
     * @return true if network is available, false otherwise
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // A connecting network counts as online here, whereas getNetworkType looks only at the
        // type and ignores the connection state.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
