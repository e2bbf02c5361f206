/*
 * Handles navigation for the filter screen. One method opens Play services' place autocomplete
 * limited to cities and expects its result under JobFiltersActivity.REQUEST_LOCATION. The other
 * returns the chosen filters to the calling activity and closes the screen. Both get the activity
 * from the given view through BaseRouter.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class JobFiltersRouter extends BaseRouter implements JobFiltersContract.Router {
    /**
     * The declared Play services exceptions propagate to the caller, where
     * JobFiltersPresenter.getLocation logs them.
     */
    @Override
    public void goToLocationGetter(JobFiltersContract.View view) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        // Building the Filter with "City" type
        AutocompleteFilter.Builder filterBuilder = new AutocompleteFilter.Builder();
        filterBuilder.setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES);
        AutocompleteFilter filter = filterBuilder.build();

        // Building the intent to call the Place Auto Complete
        PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
        builder.setFilter(filter);
        // The overlay-mode intent is built against the view's activity, so the view must be
        // attached to one when this runs.
        Intent intent = builder.build(getActivity(view));

        // Calling the intent and showing the place picker dialog
        startActivityForResult(view, intent, JobFiltersActivity.REQUEST_LOCATION);
    }

    @Override
    public void validate(JobFiltersContract.View view, JobFiltersBean filters) {
        Intent resultIntent = new Intent();
        // Callers reading the result must use the "filters" key to get the JobFiltersBean back.
        resultIntent.putExtra("filters", filters);
        // RESULT_OK is set before finish so the caller receives the filters when this activity
        // closes.
        getActivity(view).setResult(Activity.RESULT_OK, resultIntent);
        getActivity(view).finish();
    }
}
