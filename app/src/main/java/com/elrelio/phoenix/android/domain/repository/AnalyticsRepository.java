/*
 * Wraps the analytics endpoint and the device advertising ID lookup as RxJava Observables. The
 * constructor creates a Retrofit proxy of the nested AnalyticsService once and keeps the Context
 * for the Google Play services calls. getUserProperties returns the Retrofit Observable unchanged,
 * while getAdId does the availability check and the ID lookup only when it is subscribed to.
 */
package com.elrelio.phoenix.android.domain.repository;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;

import io.reactivex.Observable;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * Repository to access to the Analytics API
 */
public class AnalyticsRepository {
	public final AnalyticsService mService;
	public final Context mContext;

	public AnalyticsRepository(final Retrofit retrofit, final Context context) {
		mService = retrofit.create(AnalyticsService.class);
		mContext = context;
	}

	/**
	 * Retrieve properties and preferences from the Analytics account
	 */
	public Observable<UserPropertiesBean> getUserProperties() {
		return mService.getUserProperties();
	}

	/**
	 * Return the ADID
	 */
	public Observable<String> getAdId() {
		// defer moves the availability check and the ID lookup to subscription time, so they run
		// on the subscriber's scheduler and again for each new subscriber.
		return Observable.defer(() -> {
			int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
			if (resultCode == ConnectionResult.SUCCESS) {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
					return Observable.just(adInfo.getId());
				}
				catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
					return Observable.error(e);
				}
			}
			else {
				// Any status other than SUCCESS, including repairable ones, ends the stream with a
				// bare Throwable that has no message or status.
				return Observable.error(new Throwable());
			}
		});
	}

	public interface AnalyticsService {

		// region ENDPOINTS
		@GET("analytics/user/properties")
		Observable<UserPropertiesBean> getUserProperties();
		// endregion
	}
}
