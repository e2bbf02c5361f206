/*
 * Closes the education editor with one of three result codes, cancelled, OK or RESULT_DELETE, so
 * the caller can tell an untouched education, a saved one and a deleted one apart. It also starts
 * the Places autocomplete overlay, limited to cities, for a result. Each exit sets its result
 * before finish, because a result set after the activity has finished is not delivered.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Turns the education editor's outcomes into activity results and opens the city picker.
 */
public class CreateEditEducationRouter extends BaseRouter implements CreateEditEducationContract.Router {

    @Override
    public void exitWithoutChanges(final CreateEditEducationContract.View view) {
        // A caller that acts only on RESULT_OK and RESULT_DELETE, as DisplayEducationInfoActivity
        // does, does nothing on this code.
        getActivity(view).setResult(Activity.RESULT_CANCELED);
        getActivity(view).finish();
    }

    @Override
    public void exitWithChanges(final CreateEditEducationContract.View view) {
        // DisplayEducationInfoActivity treats RESULT_OK from its edit request as a saved change:
        // it marks the education modified and reloads it.
        getActivity(view).setResult(Activity.RESULT_OK);
        getActivity(view).finish();
    }

    @Override
    public void exitAfterDelete(final CreateEditEducationContract.View view) {
        // result code telling the caller the education was deleted
        getActivity(view).setResult(BaseActivity.RESULT_DELETE);
        // Finishing after setResult hands RESULT_DELETE to the caller, which closes its own screen
        // on it.
        getActivity(view).finish();
    }

    /**
     * The chosen city comes back to the activity under PLACE_AUTOCOMPLETE_REQUEST_CODE.
     */
    @Override
    public void goToLocationGetter(final CreateEditEducationContract.View view)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        final AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        builder.setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES);
        // MODE_OVERLAY shows the search over the current screen instead of full screen.
        final PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY);
        intentBuilder.setFilter(builder.build());
        // intentBuilder.build throws when Play services is missing or needs repair, before any
        // activity starts; both exceptions go on to this method's caller.
        startActivityForResult(view, intentBuilder.build(getActivity(view)), CreateEditEducationContract.PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }
}
