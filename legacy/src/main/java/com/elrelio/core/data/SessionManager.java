/*
 * Keeps one process-wide session with the backend: onStart records each foreground time and marks
 * a new session as due after more than thirty minutes away, and checkSession or forceCheckSession
 * then opens it through startSession. startSession sends device and app details as headers and
 * stores the returned session in a static field. It also queries the billing library for
 * purchases, reporting a matching premium purchase on a background thread, and starts contact
 * sync, each when its resource flag allows. A new-version signal from the server is kept in a
 * static field until destroyNewVersion clears it.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.elrelio.core.R;
import com.elrelio.core.bean.SessionBean;
import com.elrelio.core.bean.VersionBean;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NewVersionException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.InAppBillingUtils;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.billing.IabHelper;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Inventory;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.billing.SkuDetails;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeSettingsManager;

public class SessionManager {

	/**
	 * Header name that getDeviceInfo also reuses as a label, so both outputs share one key.
	 */
	public static final String	X_DEVICE_PLATFORM			= "x-device-platform";
	/**
	 * Wall-clock millis of the latest onStart; 0 until the first call, which onStart treats as a
	 * first launch.
	 */
	protected long				lastSessionTime;
	/**
	 * Set by onStart when a session is due and cleared once startSession gets a session or a
	 * new-version signal; other exceptions leave it unchanged, so the next check tries again.
	 */
	protected boolean			startNewSession;
	protected Context			context;
	/**
	 * Static, so every instance shares it; it starts as an empty bean so the synchronized blocks
	 * and isNotValid have an object before any session opens, and startSession later replaces the
	 * reference.
	 */
	protected static SessionBean session					= new SessionBean();

	/**
	 * Set only from a NewVersionException in startSession; null before that and after
	 * destroyNewVersion.
	 */
	protected static VersionBean versionBean;

	private static SessionManager instance = null;

	/**
	 * Protected constructor
	 */
	protected SessionManager() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	private SessionManager(final Context context) {
		super();
		this.context = context;
	}

	/**
	 * Get the session manager instance
	 * 
	 * @param context
	 * @return the session manager instance
	 */
	public static SessionManager getInstance(final Context context) {
		// Created lazily without locking; the application context is stored so the singleton does
		// not keep an activity alive.
		if (SessionManager.instance == null) {
			SessionManager.instance = new SessionManager(context.getApplicationContext());
		}
		return SessionManager.instance;
	}

	public void onStart() {
		final long newSessionTime = System.currentTimeMillis();
		// A zero lastSessionTime means no start has been seen yet, so a session is due without
		// clearing anything.
		if (lastSessionTime == 0) {
			startNewSession = true;
		} else if ((newSessionTime - lastSessionTime) > 1800000L) {
			startNewSession = true;
			// Invalidate the current session so that a new one is opened
			session.init();
		} else {
			startNewSession = false;
		}
		// Updated on every call, so the gap is measured from the latest start, not from when the
		// session opened.
		lastSessionTime = newSessionTime;
	}

	public boolean needToStartNewSession() {
		// An invalid bean forces a new session even when onStart judged the gap short enough.
		return session.isNotValid() ? true : startNewSession;
	}

	public boolean checkSession() {
		// Checks that lock the same session object run one at a time; the result tells the caller
		// whether this call opened a session.
		synchronized (session) {
			boolean started = false;
			if (needToStartNewSession()) {
				startSession();
				started = true;
			}
			return started;
		}
	}

	/**
	 * Start a new session regardless of the needs
	 */
	public void forceCheckSession() {
		synchronized (session) {
			startSession();
		}
	}

	/**
	 * Every listed exception is caught here, so callers never see a failure; only success or a
	 * new-version signal replace session and clear startNewSession.
	 */
	public void startSession() {
		try {
			APIManager.getInstance(context).mediametrieCall(SettingsManager.getInstance(context).getMeTokenId());

            EventLogger.onActionEvent(context, "start_app");

            // Inverts the stored flag each time a session starts, so its value alternates from one
            // session to the next.
            SettingsManager.getInstance(context).setShowFeaturePush(!SettingsManager.getInstance(context).isShowFeaturePush());

			// These header names and values match the lines getDeviceInfo builds.
			final Bundle headers = new Bundle();

			headers.putString(X_DEVICE_PLATFORM, context.getResources().getString(R.string.version_manager_plateform));
			headers.putString("x-device-platform-version", getAndroidVersion());
			headers.putString("x-manufacturer", getDeviceManufacturer());
			headers.putString("x-model", getDeviceModel());
			headers.putString("x-device-screen-resolution", getDeviceResolution());
			headers.putString("x-app-version", getAppVersionName());
			headers.putString("x-app-name", context.getResources().getString(R.string.version_manager_app_name));

			final Bundle params = new Bundle();
			params.putString("tokenID", SettingsManager.getInstance(context).getMeTokenId());
			params.putString("purchaseChannel", "GOOGLE_PLAY");
			session = ContentManager.getInstance(context).startSession(params, headers);

			startNewSession = false;
		} catch (final ApiException e) {
			VLog.e("ELRELIO", "startSession()", e);
		} catch (final UnauthorizedException e) {
			VLog.e("ELRELIO", "startSession()", e);
		} catch (final NoInternetConnectionException e) {
			VLog.e("ELRELIO", "startSession()", e);
		} catch (final NewVersionException e) {
			VLog.d("ELRELIO", "startSession() > new version !");
			// The server signals an update but still supplies a session, so both are kept and no
			// retry is marked.
			versionBean = e.getVersionBean();
			session = e.getSession();
			startNewSession = false;
		}

		// Runs after the try block, so billing and contact sync start even when the session
		// request failed.
		if (context.getResources().getBoolean(R.bool.billing_enabled)) {
			getPurchasedItems();
		}

		if (context.getResources().getBoolean(R.bool.contact_sync_enable)) {
			ContactsSyncManager.getInstance(context).startSync();
		}

	}

	private void getPurchasedItems() {
		// Skipped once the stored premium flag is set; otherwise the helper is disposed on every
		// path: setup failure, no subscription support, or after the inventory query returns.
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {
			final IabHelper mHelper = new IabHelper(context, InAppBillingUtils.GOOGLE_PLAY_PUBLIC_KEY);
			// A nonzero Constants.VERSION turns on the helper's debug logging.
			if (Constants.VERSION != 0) {
				mHelper.enableDebugLogging(true);
			}
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(final IabResult result) {
					VLog.d("ELRELIO", "SessionManager.onIabSetupFinished");
					if (result.isSuccess()) {
						if (mHelper.subscriptionsSupported()) {
							mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
								@Override
								public void onQueryInventoryFinished(final IabResult result, final Inventory inv) {

									// A failed query only disposes the helper; nothing is
									// reported.
									if (result.isSuccess()) {
										postPurchaseCompleted(inv);
									}
									mHelper.dispose();
								}
							});
						} else {
							mHelper.dispose();
						}
					} else {
						mHelper.dispose();
					}
				}
			});
		}
	}

	/**
	 * Reports the purchase on a background thread; onPostExecute ignores the result, so failures
	 * leave no trace beyond the premium flag staying unset.
	 */
	private void postPurchaseCompleted(final Inventory inv) {

		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(final Void... params) {
				final String productName = SettingsManager.getInstance(context).getAvailablePremiumProduct();
				boolean done = false;
				if (productName != null) {
					final Purchase purchase = inv.getPurchase(productName);
					final SkuDetails skuDetails = inv.getSkuDetails(productName);
					// A purchase counts only when its developer payload equals the value from
					// getMeGraphId.
					if (purchase != null && purchase.getDeveloperPayload().equals(SettingsManager.getInstance(context).getMeGraphId())) {
						try {
							done = ContentManager.getInstance(context).postPurchaseCompleted(purchase, skuDetails);
							// The premium flag is stored only when the server confirms; API, auth
							// and connectivity errors make the result false.
							if (done) {
								SettingsManager.getInstance(context).setMeIsPremium(true);
							}
						} catch (final ApiException e) {
							done = false;
						} catch (final UnauthorizedException e) {
							done = false;
						} catch (final NoInternetConnectionException e) {
							done = false;
						}
					}
				}
				return done;
			}

			@Override
			protected void onPostExecute(final Boolean result) {
			}
		};
		// From Honeycomb on, execute() runs tasks one after another on a shared serial executor,
		// so the thread pool is chosen to avoid waiting behind other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}

	}

	/**
	 * Returns null when looking up the app's own package fails.
	 */
	public String getAppVersionName() {
		String versionName = null;
		try {
			final PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * A version of 3 characters, or of 5 characters ending with '0', is a major version; anything else is a minor version
	 * 
	 * @return <b>true</b> : it is a major version or <b>false</b> : it is just a minor version
	 */
	public boolean isMajorVersion() {
		final String version = getAppVersionName();
		// With && binding tighter than ||, "2.1" (length 3) and "2.1.0" give true, while "2.1.3"
		// and "2.10" (length 4) give false.
		final int length = version.length();
		// 2 digits and one dot, or 3 digits and 2 dots ending with '0'
		if (length == 3 || length == 5 && "0".equals(version.substring(length - 1))) {
			return true;
		} else {
			return false;
		}
	}

	public String getAndroidVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	public String getDeviceManufacturer() {
		return android.os.Build.MANUFACTURER;
	}

	@SuppressWarnings("deprecation")
	public String getDeviceResolution() {
		// The deprecated getters report the current orientation, so a rotated phone may give
		// 1920x1080 instead of 1080x1920.
		final Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		return d.getWidth() + "x" + d.getHeight();
	}

	public String getSessionId() {
		// Returns null rather than a stale id when the bean is invalid, for example after
		// destroySession or a long gap in onStart.
		return session.isNotValid() ? null : session.getSessionId();
	}

	public VersionBean getNewVersion() {
		return versionBean;
	}

	public void destroyNewVersion() {
		versionBean = null;
	}

	public void destroySession() {
		// Resets the shared bean in place, so the next needToStartNewSession call sees it as
		// invalid.
		session.init();
	}

	public String getDeviceInfo() {
		final StringBuilder buffer = new StringBuilder();

		// add orange infos if exist
		final String ise2 = OrangeSettingsManager.getInstance(context).getIse2();
		// The extra first line appears only when an ise2 value is stored; each later line is "key
		// : value".
		if (ise2 != null) {
			buffer.append("orangeIse2 : " + ise2 + "\n");
		}

		// add device informations
		buffer.append(X_DEVICE_PLATFORM + " : " + context.getResources().getString(R.string.version_manager_plateform) + "\n");
		buffer.append("x-device-platform-version" + " : " + getAndroidVersion() + "\n");
		buffer.append("x-manufacturer" + " : " + getDeviceManufacturer() + "\n");
		buffer.append("x-model" + " : " + getDeviceModel() + "\n");
		buffer.append("x-device-screen-resolution" + " : " + getDeviceResolution() + "\n");
		buffer.append("x-app-version" + " : " + getAppVersionName() + "\n");
		buffer.append("x-app-name" + " : " + context.getResources().getString(R.string.version_manager_app_name) + "\n");

		return buffer.toString();
	}

	/**
	 * Build the user agent
	 */
	public String getUserAgent() {
		// Shape is name/version (platform; release); for example, App, 2.1, android and 9 give
		// App/2.1 (android; 9).
		final StringBuilder buffer = new StringBuilder();

		buffer.append(context.getResources().getString(R.string.version_manager_app_name));
		buffer.append("/");
		buffer.append(getAppVersionName());
		buffer.append(" (");
		buffer.append(context.getResources().getString(R.string.version_manager_plateform));
		buffer.append("; ");
		buffer.append(getAndroidVersion());
		buffer.append(")");

		return buffer.toString();
	}

}
