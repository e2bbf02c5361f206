/*
 * Keeps one process-wide connection to Google Play services' fused location provider and tracks
 * whether the device's location settings meet a balanced-power location request. getInstance
 * builds the client once, onStartImmediate reconnects it and asks the settings API for a check,
 * and the static result callback stores the returned Status and posts a
 * LocationSettingsResultEvent on the bus. When a resolution is needed, the caller invokes
 * startResolutionForResult from an Activity and forwards that Activity's result to
 * onActivityResultResolution, which sets a retry flag and reconnects. The connection callback then
 * reads the last known location, posting LocationSettingsChangedEvent once one is available and
 * retrying every two seconds while it is still null. All state is static, so every caller sees the
 * same location, status and flags.
 */
package com.elrelio.core.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.elrelio.core.event.LocationConnectionFirstEvent;
import com.elrelio.core.event.LocationSettingsChangedEvent;
import com.elrelio.core.event.LocationSettingsResultEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.PlayServicesUtils;
import com.elrelio.core.util.common.VLog;

public class LocationManager {

	public final static String LOG_TAG = "LocationManager";

	/**
	 * Request code passed to the resolution dialog; onActivityResultResolution acts only on
	 * results carrying this code.
	 */
	public static final int REQUEST_CHECK_SETTINGS = 9011;

	/**
	 * Delay in milliseconds between reconnect attempts while waiting for a location after the user
	 * accepted the settings dialog.
	 */
	public static final int LOCATION_SETTINGS_CHNAGE_RETRY_TIME_INTERVAL = 2000; //ms

	private static com.elrelio.core.data.LocationManager instance;

	private static Context context;

	private static GoogleApiClient mGoogleApiClient;

	private static Location mLastLocation;

	private LocationRequest mLocationRequest;

	protected LocationSettingsRequest mLocationSettingsRequest;

	/**
	 * Last settings check result; null until the first callback arrives, so every status query
	 * below returns false before then.
	 */
	private static Status status;

	private static boolean isGooglePlayServicesChecked = false;

	private static boolean isGooglePlayServicesAvailable = true;

	/**
	 * Set when the user accepts the settings dialog and cleared by onConnected once a location is
	 * read; while it is set, a null location schedules another reconnect.
	 */
	private static boolean retryForSettingsChanged = false;

	/**
	 * Starts true and is cleared on the first onConnected, so LocationConnectionFirstEvent is
	 * posted once per process.
	 */
	private static boolean isFirstConnection = true;

	/**
	 * Bound to the main looper, so delayed reconnects run on the UI thread.
	 */
	private static final Handler retryHandler = new Handler(Looper.getMainLooper());

	private static final Runnable retryReconnect = new Runnable() {
		@Override
		public void run() {
			mGoogleApiClient.reconnect();
		}
	};

	/**
	 * If Play services are reported missing, the client stays null and the methods that use it do
	 * nothing because they check the availability flag first.
	 */
	private LocationManager(Context context) {
		this.context = context;

		// Create an instance of GoogleAPIClient.
		int response = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) ;
		if(response != ConnectionResult.SUCCESS) {
			isGooglePlayServicesAvailable  = false ;
		} else {
			mGoogleApiClient = new GoogleApiClient.Builder(context)
					.addConnectionCallbacks(callbacks)
					.addApi(LocationServices.API)
					.build();

			createLocationRequest();
			buildLocationSettingsRequest();
		}
	}

	public static com.elrelio.core.data.LocationManager getInstance(Context context)
	{
		if (instance == null)
		{
			// Stores the application context rather than the caller's Activity; later calls return
			// the existing instance and ignore their context argument.
			instance = new com.elrelio.core.data.LocationManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * With startNow false nothing happens; callers then start later through onStartImmediate.
	 */
	public void onStart(boolean startNow)
	{
		if(isGooglePlayServicesAvailable && startNow) {
			onStartImmediate();
		}
	}

	public void onStartImmediate()
	{
		if(isGooglePlayServicesAvailable && mGoogleApiClient != null) {
			VLog.d(LOG_TAG, "LocationManager onStart reconnect");
			// The settings check is queued right after reconnect, and its result arrives later
			// through resultCallback.
			mGoogleApiClient.reconnect();
			checkLocationSettings();
		}
	}

	public void onStop()
	{
		if(isGooglePlayServicesAvailable && mGoogleApiClient != null) {
			// A pending retry is removed first so it cannot reconnect the client after it has been
			// stopped.
			retryHandler.removeCallbacks(retryReconnect);
			if(mGoogleApiClient.isConnected()) {
				VLog.d(LOG_TAG, "LocationManager onStop disconnect");
				mGoogleApiClient.disconnect();
			}
		}
	}

	public void startResolutionForResult(Activity activity) {
		VLog.d(LOG_TAG, "startResolutionForResult");
		if(activity != null && isGooglePlayServicesAvailable) {
			// Only a RESOLUTION_REQUIRED status carries a dialog to show; any other or missing
			// status makes this call do nothing.
			if(status != null && status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
				try {
					// Show the dialog by calling startResolutionForResult(), and check the result
					// in onActivityResult().
					status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
				} catch (IntentSender.SendIntentException e) {
					VLog.i(LOG_TAG, "PendingIntent unable to execute request.");
				}
			}
		}
	}

	public void onActivityResultResolution(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
			case LocationManager.REQUEST_CHECK_SETTINGS:
				switch (resultCode) {
					case Activity.RESULT_OK:
						// Set before reconnecting so onConnected either posts
						// LocationSettingsChangedEvent or keeps retrying until a location appears.
						retryForSettingsChanged = true;
						onStartImmediate();
						VLog.i(LOG_TAG, "User agreed to make required location settings changes.");
						break;
					case Activity.RESULT_CANCELED:
						VLog.i(LOG_TAG, "User chose not to make required location settings changes.");
						break;
				}
				break;
		}
	}

	protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
	}

	protected void buildLocationSettingsRequest() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
		mLocationSettingsRequest = builder.build();
	}

	private void checkLocationSettings() {
		if(isGooglePlayServicesAvailable) {
			VLog.d(LOG_TAG, "checkLocationSettings");
			PendingResult<LocationSettingsResult> result =
					LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
			result.setResultCallback(resultCallback);
		}
	}

	private static GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
				@Override
				public void onConnected(Bundle connectionHint) {
					VLog.d(LOG_TAG, "LocationManager onConnected");
					// getLastLocation can return null; that case drives the retry branch below.
					mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
					if(mLastLocation != null) {
						VLog.d(LOG_TAG, "LocationManager onConnected :"+String.valueOf(mLastLocation.getLatitude())+"/"+String.valueOf(mLastLocation.getLongitude()));
						if(retryForSettingsChanged == true) {
							retryForSettingsChanged = false;
							BusProvider.getInstance().post(new LocationSettingsChangedEvent());
						}
					} else if(retryForSettingsChanged == true) {
						// wait, then retry
						retryHandler.removeCallbacks(retryReconnect);
						// Removing first keeps at most one retry pending; each retry reconnects
						// and lands here again, looping every 2000 ms until a location is read or
						// onStop cancels it.
						retryHandler.postDelayed(retryReconnect, LOCATION_SETTINGS_CHNAGE_RETRY_TIME_INTERVAL);

						VLog.d(LOG_TAG, "LocationManager onConnected null, reconnect");
					}

					if(isFirstConnection == true) {
						isFirstConnection = false;
						BusProvider.getInstance().post(new LocationConnectionFirstEvent());
					}
				}

				@Override
				public void onConnectionSuspended(int cause) {
					// The connection to Google Play services was lost for some reason. We call connect() to
					// attempt to re-establish the connection.
					mGoogleApiClient.connect();
				}

			};

	private static GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener()
	{

		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {
		}
	};

	public boolean hasLastLocation() {
		return (mLastLocation != null);
	}

	public Location getLastLocation() {
		return mLastLocation;
	}
	
	public boolean isFirstConnection() {
		return isFirstConnection;
	}

	public boolean isLocationSettingsSatisfied() {
		// True only when Play services exist and the latest check returned SUCCESS; false before
		// any check completes.
		return (isGooglePlayServicesAvailable && status != null && status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS);
	}

	public boolean isLocationSettingsResolutionRequired() {
		return (isGooglePlayServicesAvailable && status != null && status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED);
	}

	public boolean isGooglePlayServicesAvailable() {
		return isGooglePlayServicesAvailable;
	}

	public void checkGooglePlaySevices(Activity activity) {
		// The Play services prompt runs at most once per process, even across several Activities.
		if(isGooglePlayServicesChecked  == false ){
			PlayServicesUtils.checkGooglePlaySevices(activity);
			isGooglePlayServicesChecked = true;
		}
	}


	private static ResultCallback<LocationSettingsResult> resultCallback = new ResultCallback<LocationSettingsResult>() {
		@Override
		public void onResult(LocationSettingsResult result) {
			VLog.d(LOG_TAG, "checkLocationSettings onResult");
			LocationManager.status = result.getStatus();
			// The event is posted with the new status already stored, so listeners can query
			// isLocationSettingsSatisfied or isLocationSettingsResolutionRequired right away.
			BusProvider.getInstance().post(new LocationSettingsResultEvent());
			switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					VLog.i(LOG_TAG, "All location settings are satisfied.");
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					VLog.i(LOG_TAG, "Location settings are not satisfied. Show the user a dialog to" +
							"upgrade location settings ");
					break;
				case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					VLog.i(LOG_TAG, "Location settings are inadequate, and cannot be fixed here. Dialog " +
							"not created.");
					break;
			}
		}
	};

}
