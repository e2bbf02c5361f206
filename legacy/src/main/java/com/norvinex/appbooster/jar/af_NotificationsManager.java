package com.norvinex.appbooster.jar;

import android.content.Context;

/**
 * Stands in for the engagement part of the companion "appbooster" jar, which is not among the
 * sources: it keeps the state that the SDK asks about and shows nothing.
 */
public final class af_NotificationsManager {

	private static Context sContext;
	private static String sApiKey;
	private static boolean sEnabled;

	private af_NotificationsManager() {
	}

	/**
	 * Sets up engagement for the application with its SDK key.
	 */
	public static synchronized void init(Context context, String apiKey, boolean enabled) {
		sContext = context.getApplicationContext();
		sApiKey = apiKey;
		sEnabled = enabled;
	}

	/**
	 * @return whether engagement is set up: enabled, with a context and an SDK key
	 */
	public static synchronized boolean sdkOK() {
		return sEnabled && sContext != null && sApiKey != null && sApiKey.length() > 0;
	}

	/** The application comes to the foreground: no engagement message is shown here, nothing to do. */
	public static void resume(Context context) {
	}

	/** The application goes to the background: nothing to do. */
	public static void pause() {
	}
}
