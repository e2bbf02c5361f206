/*
 * Performs the screen's navigation. It opens the Play services place-autocomplete overlay,
 * filtered to cities, on top of the view's activity, and it closes that activity with RESULT_OK.
 * Failures while building or starting the intent are declared and left to the caller; the
 * presenter turns them into a generic error.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Router of main information
 */
public class MainInformationRouter extends BaseRouter implements MainInformationContract.Router {

    @Override
    public void goToLocationGetter(final MainInformationContract.View view)
            throws GooglePlayServicesRepairableException,
            GooglePlayServicesNotAvailableException, ActivityNotFoundException {
        final AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        // TYPE_FILTER_CITIES limits the suggestions to city-level places, which matches the
        // presenter reading only a locality and a country code from the result.
        builder.setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES);
        final AutocompleteFilter filter = builder.build();
        final PlaceAutocomplete.IntentBuilder intentBuilder =
                new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
        intentBuilder.setFilter(filter);
        final Intent intent = intentBuilder.build(getActivity(view));
        // The result comes back to the activity under this request code, and its handler must
        // check for that same code.
        startActivityForResult(view, intent, MainInformationContract.PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    public void exit(final MainInformationContract.View view) {
        // RESULT_OK is set before finish so that the calling activity receives it. The presenter
        // calls this after both successful and failed account updates.
        getActivity(view).setResult(Activity.RESULT_OK);
        getActivity(view).finish();
    }
}
