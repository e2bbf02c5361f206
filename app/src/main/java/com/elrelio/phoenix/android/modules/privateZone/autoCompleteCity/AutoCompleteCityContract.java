package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * specifies the contract between the AutoComplete view and business logic.
 * <p>
 * It's determining what the AutoComplete View (Activity), the Router and the Presenter can do.
 */

public interface AutoCompleteCityContract {

  /**
   * Intent extra key under which the router returns the chosen GoogleLocationBean.
   */
  String ACTIVITY_GOOGLE_LOCATION = "google_location";

  /**
   * current logged user position autocomplete code.
   */
  int ACTIVITY_GOOGLE_LOCATION_REQUEST_CODE = 104;


  interface Presenter extends BaseContract.Presenter {

    void fetchGooglePlaces(String apiKey, String query);

    void getMobilityInfo(GoogleLocationBean item);

    void onBackPressed();

    void setGoogleApiClient(GoogleApiClient googleApiClient);
  }

  interface View extends BaseContract.View {

    void showLocations(List<GoogleLocationBean> locations);

    void showGenericError();

    void showNoConnectionError();

    void showServerError();

    void showNotExistingError();
  }

  interface Router extends BaseContract.Router {

    /**
     * Finishes the activity with RESULT_OK and the location under ACTIVITY_GOOGLE_LOCATION.
     */
    void exitWithResult(View view, GoogleLocationBean location);

    /**
     * Finishes the activity with RESULT_CANCELED and no data.
     */
    void exitWithoutResult(View view);
  }

}
