/*
 * Drives the city autocomplete screen. fetchGooglePlaces runs the places use case, and the inner
 * subscriber passes the resulting list, or an error message, to the attached view. When a
 * suggestion is picked, getMobilityInfo looks up its place id through Places.GeoDataApi, copies
 * the name and coordinates into the bean and asks the router to close the screen with it;
 * onBackPressed closes without a result. subscribe sets mView, and setGoogleApiClient must be
 * called before a pick can be resolved.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.List;

public class AutoCompleteCityPresenter extends BasePresenter implements AutoCompleteCityContract.Presenter {

  public static final String TAG = "AutoCompleteCityPresenter";

  public final AutoCompleteCityContract.Router mRouter;
  public final FetchGooglePlacesUseCase mFetchGooglePlacesUseCase;

  /**
   * Null after unsubscribe; every subscriber callback checks it, so results that arrive after the
   * view has gone are dropped.
   */
  public AutoCompleteCityContract.View mView;

  public GoogleApiClient mGoogleApiClient;
  public final AnalyticsManager mAnalyticsManager;
  public final Logger mLogger;

  public AutoCompleteCityPresenter(AutoCompleteCityContract.Router router,
                                   FetchGooglePlacesUseCase fetchGooglePlacesUseCase,
                                   AnalyticsManager analyticsManager,
                                   Logger logger) {
    mRouter = router;
    mFetchGooglePlacesUseCase = fetchGooglePlacesUseCase;
    this.mAnalyticsManager = analyticsManager;
    this.mLogger = logger;
  }

  @Override
  public void subscribe(BaseContract.View view) {
    mView = (AutoCompleteCityContract.View) view;
  }

  @Override
  public void unsubscribe(BaseContract.View view) {
    // Only the view that is currently attached clears the reference, so an old view that
    // unsubscribes late does not detach a newer one.
    if (mView.equals(view)) {
      mView = null;
    }
  }

  @Override
  public void onViewAppeared(CurrentScreen currentScreen) {
    mAnalyticsManager.setCurrentScreen(currentScreen);
    mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(currentScreen.getScreenName(), ""));
  }

  @Override
  public void setGoogleApiClient(GoogleApiClient mGoogleApiClient) {
    this.mGoogleApiClient = mGoogleApiClient;
  }

  @Override
  public void fetchGooglePlaces(String apiKey, String query) {
    // Each query gets its own subscriber; results come back through FetchGooglePlaceSubscriber,
    // not as a return value.
    mFetchGooglePlacesUseCase.executeInternet(new FetchGooglePlaceSubscriber(), new FetchGooglePlacesUseCase.Params(apiKey, query));
  }

  @Override
  public void getMobilityInfo(GoogleLocationBean location) {

    // With no client set, no lookup runs and the screen stays open.
    if (mGoogleApiClient != null) {
      PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
          .getPlaceById(mGoogleApiClient, location.getPlaceId());

      // Runs asynchronously once the lookup ends; the buffer is released on both the failure path
      // and the success path.
      placeResult.setResultCallback(places -> {
        if (!places.getStatus().isSuccess()) {
          mLogger.error(TAG, "Place query did not complete. Error: " +
              places.getStatus().toString(),
              new Throwable("Place query did not complete"));
          places.release();
          return;
        }
        // Selecting the first object buffer.
        Place place = places.get(0);
        // The bean is changed in place, so the object the adapter passed in now holds the
        // looked-up label and coordinates.
        location.setPlaceLabel(place.getName().toString());
        location.setLatitude(place.getLatLng().latitude);
        location.setLongitude(place.getLatLng().longitude);
        // Released only after every value has been copied out of the Place, because that object
        // belongs to the buffer.
        places.release();
        mRouter.exitWithResult(mView, location);
      });
    }
  }

  @Override
  public void onBackPressed() {
    mRouter.exitWithoutResult(mView);
  }

  /**
   * Maps each outcome of the use case to one view message; onError, onServerError and
   * onRequestError also log the cause, while connection, not-existing and timeout outcomes are not
   * logged.
   */
  public class FetchGooglePlaceSubscriber extends InternetResourceObserver<List<GoogleLocationBean>> {

    @Override
    public void onNext(List<GoogleLocationBean> googleLocationBeans) {
      if (mView != null) {
        mView.showLocations(googleLocationBeans);
      }
    }

    @Override
    public void onComplete() {
      // Empty method
    }

    @Override
    public void onError(Throwable t) {
      mLogger.error(TAG, "Error retrieving google places", new Exception("Error retrieving google places", t));
      if (mView != null) {
        mView.showGenericError();
      }
    }

    @Override
    public void onNoConnectionError() {
      if (mView != null) {
        mView.showNoConnectionError();
      }
    }

    @Override
    public void onServerError(Throwable serverError) {
      mLogger.error(TAG, "Error retrieving google places", new Exception("Error retrieving google places", serverError));
      if (mView != null) {
        mView.showServerError();
      }
    }

    @Override
    public void onNotExistingError() {
      if (mView != null) {
        mView.showNotExistingError();
      }
    }

    /**
     * Shows the same generic message as onError and onTimeoutError.
     */
    @Override
    public void onRequestError(Throwable t) {
      mLogger.error(TAG, "Error retrieving google places", new Exception("Error retrieving google places", t));
      if (mView != null) {
        mView.showGenericError();
      }
    }

    @Override
    public void onTimeoutError() {
      if (mView != null) {
        mView.showGenericError();
      }
    }
  }
}
