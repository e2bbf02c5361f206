/*
 * Keeps one process-wide server session and decides when it must be renewed. onStart records each
 * time the app comes to the front, and checkSession calls startSession when the current bean is
 * invalid or the timing flag asks for a new session. startSession sends device and app headers to
 * ContentManager, which returns the new SessionBean, and keeps any newer-version notice it
 * receives. If billing is enabled it then checks Google Play purchases, and it always finishes by
 * starting contact sync. The device helpers also build a debug text and a user-agent string.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.SessionBean;
import com.elrelio.shared.bean.VersionBean;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NewVersionException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.Constants;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.InAppBillingUtils;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.billing.IabHelper;
import com.elrelio.shared.util.billing.IabResult;
import com.elrelio.shared.util.billing.Inventory;
import com.elrelio.shared.util.billing.Purchase;
import com.elrelio.shared.util.billing.SkuDetails;
import com.elrelio.shared.util.orange.OrangeSettingsManager;

public class SessionManager {
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SessionManager instance;
	
	/**
	 * Starts as an empty bean, so isNotValid can be called before any server session exists.
	 */
	private SessionBean session = new SessionBean();
	
	private Context context;
	
	/**
	 * Milliseconds of the previous onStart; 0 means onStart has not run yet.
	 */
	private long lastSessionTime;
	/**
	 * Set by onStart and cleared by startSession when the server call returns a session.
	 */
	private boolean startNewSession;
	
	/**
	 * Set only when the server reports a newer version; cleared by destroyNewVersion.
	 */
	private VersionBean versionBean; 

	private SessionManager(Context context) {
		this.context = context;
	}

	public static SessionManager getInstance(Context context) {
		if (instance == null) {
			// Holding the application context keeps the singleton from retaining an Activity.
			instance = new SessionManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * A gap of more than 30 minutes starts a new session: a previous call 31 minutes ago gives
	 * 1,860,000 ms > 1,800,000, which resets the bean, while 20 minutes (1,200,000 ms) keeps the
	 * current session.
	 */
	public void  onStart() {
		long newSessionTime = System.currentTimeMillis();
		
		// On the first call there is no old session to reset.
		if(lastSessionTime == 0) {			
			startNewSession = true;
		} else if((newSessionTime - lastSessionTime) > 1800000L) { // 30 minutes
			startNewSession = true;
			session.init();
		} else {
			startNewSession = false;
		}
		
		lastSessionTime = newSessionTime;
	}
	
	public boolean needToStartNewSession() {
		// An invalid bean forces a new session whatever the timing flag says.
		return (session.isNotValid())?true:startNewSession;
	}

	public void checkSession() {
		// Callers that lock the same bean run one at a time, so a second caller sees the flag
		// already cleared.
		synchronized (session){
			if(needToStartNewSession()) {
				startSession();
			}
		}
	}	

	/**
	 * Failed server calls are only logged and leave startNewSession unchanged, so the next
	 * checkSession retries. The billing check and contact sync run whether or not the call
	 * succeeded.
	 */
	public void startSession() {
		try {				

			//Start mediametrie
			APIManager.getInstance(context).mediametrieCall(SettingsManager.getInstance(context).getMeTokenId());				

			// Update Tracker
			EventLogger.onActionEvent(context, "start_app");

			//Feature labs
			SettingsManager.getInstance(context).setShowFeaturePush(!SettingsManager.getInstance(context).isShowFeaturePush());
			// This line and the one above invert both flags on every session start, so each flag
			// alternates between sessions.
			SettingsManager.getInstance(context).setShowFindCoworkers(!SettingsManager.getInstance(context).isShowFindCoworkers());

			// These are the same fields that getDeviceInfo writes as text.
			Bundle headers = new Bundle();
			headers.putString("x-device-platform", context.getResources().getString(R.string.version_manager_plateform));
			headers.putString("x-device-platform-version", getAndroidVersion());
			headers.putString("x-manufacturer", getDeviceManufacturer());
			headers.putString("x-model", getDeviceModel());
			headers.putString("x-device-screen-resolution", getDeviceResolution());
			headers.putString("x-app-version", getAppVersionName());
			headers.putString("x-app-name", context.getResources().getString(R.string.version_manager_app_name));
			Bundle params = new Bundle();
			params.putString("tokenID", SettingsManager.getInstance(context).getMeTokenId());
			params.putString("purchaseChannel", "GOOGLE_PLAY");
			session = ContentManager.getInstance(context).startSession(params, headers);
			startNewSession = false;
		} catch(ApiException e) {
			Log.e("ELRELIO", "startSession()", e, context);
		} catch(UnauthorizedException e) {
			Log.e("ELRELIO", "startSession()", e, context);
		} catch(NoInternetConnectionException e) {
			Log.e("ELRELIO", "startSession()", e, context);
		}catch (NewVersionException e) {
			Log.d("ELRELIO", "startSession() > new version !", context);
			
			// The exception still carries a session, so the app goes on with it and keeps the
			// version for getNewVersion.
			versionBean = e.getVersionBean();
			session = e.getSession();
			startNewSession = false;
		}
		
		if ((context.getResources().getBoolean(R.bool.billing_enabled))) {
			getPurchasedItems();
		}
		
		ContactsSyncManager.getInstance(context).startSync();
		
	}
	
	private void getPurchasedItems() {
		// Users already marked premium skip the store query.
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {
			final IabHelper mHelper = new IabHelper(context, InAppBillingUtils.GOOGLE_PLAY_PUBLIC_KEY);
			// Debug logging is turned on when the environment's VERSION_CODE is non-zero.
			if (Constants.getEnvironment(context).VERSION_CODE != 0) {
				mHelper.enableDebugLogging(true);
			}
			
			// Setup and the inventory query finish in callbacks, and each branch disposes the
			// helper once it has no more use for it.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Log.d("ELRELIO", "SessionManager.onIabSetupFinished", context);
					
					if (result.isSuccess()) {
					    if (mHelper.subscriptionsSupported()) {
					    	mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
					    		public void onQueryInventoryFinished(IabResult result, Inventory inv) {				
					    			if (result.isSuccess()) {
					    				postPurchaseCompleted(inv);
					    			}

					    			mHelper.dispose();
					    		}});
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
	 * The server call runs on a background thread, and its result is not used.
	 */
	private void postPurchaseCompleted(final Inventory inv) {
		AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
			
			@Override
			protected Boolean doInBackground(Void... params) {
				String productName = SettingsManager.getInstance(context).getAvailablePremiumProduct();
				if (productName != null) {
					Purchase purchase = inv.getPurchase(productName);
					SkuDetails skuDetails = inv.getSkuDetails(productName);
					// A purchase counts only if its developer payload equals the user's graph id.
					// The premium flag is set before the server call, so if that call fails the
					// user stays premium and the task returns false.
					if ((purchase != null) && (purchase.getDeveloperPayload().equals(SettingsManager.getInstance(context).getMeGraphId()))) {
						SettingsManager.getInstance(context).setMeIsPremium(true);
						try {
							return ContentManager.getInstance(context).postPurchaseCompleted(purchase, skuDetails);
						} catch (ApiException | UnauthorizedException | NoInternetConnectionException e) {
							
						}
					}
				}
				return false;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				
			}
			
		};
		// From API 11, execute() uses a serial executor shared by all AsyncTasks; the thread pool
		// lets this task run without waiting behind them.
		if (Build.VERSION.SDK_INT < 11) {
			task.execute();
		} else {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	/**
	 * Returns null if the package lookup fails.
	 */
	public String getAppVersionName() {
		String versionName = null;
		try {
			PackageInfo pinfo;
			pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pinfo.versionName;		
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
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
	
	public String getDeviceResolution() {
		Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Gives width and height joined by "x", for example "1080x1920".
		return new StringBuilder().append(d.getWidth()).append("x").append(d.getHeight()).toString();
	}
	
	public String getSessionId(){
		// Callers get null instead of the id of an invalid session.
		return (session.isNotValid())?null:session.getSessionId();
	}
	
	public VersionBean getNewVersion(){
		return versionBean;
	}
	
	public void destroyNewVersion(){
		versionBean=null;
	}
	
	public void destroySession(){
		// Resets the current bean in place rather than replacing it.
		session.init();
	}

	/**
	 * Builds one "name : value" line per field; the ISE2 line is added only when a value exists.
	 */
	public String getDeviceInfo() {
		StringBuilder buffer = new StringBuilder();

		String ise2 = OrangeSettingsManager.getInstance(context).getIse2();
		if (ise2 != null) {
			buffer.append("orangeIse2 : " + ise2 + "\n");
		}
		
		buffer.append("x-device-platform : " + context.getResources().getString(R.string.version_manager_plateform) + "\n");
		buffer.append("x-device-platform-version : " + getAndroidVersion() + "\n");
		buffer.append("x-manufacturer : "+ getDeviceManufacturer() + "\n");
		buffer.append("x-model : " + getDeviceModel() + "\n");
		buffer.append("x-device-screen-resolution : " + getDeviceResolution() + "\n");
		buffer.append("x-app-version : " + getAppVersionName() + "\n");
		buffer.append("x-app-name : " + context.getResources().getString(R.string.version_manager_app_name) + "\n");

		return buffer.toString();
	}

	public String getUserAgent() {
		// Has the form "<app name>/<version> (<platform>; <Android release>)", built from the same
		// values as the session headers.
		return context.getResources().getString(R.string.version_manager_app_name) + "/" + getAppVersionName() + " (" + context.getResources().getString(R.string.version_manager_plateform) + "; " + getAndroidVersion() + ")";
	}

}
