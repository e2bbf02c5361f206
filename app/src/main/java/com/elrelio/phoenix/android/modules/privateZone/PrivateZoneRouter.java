/*
 * Turns the presenter's navigation requests into actions on the activity behind the given view:
 * goBack triggers that activity's back handling, and goToAutoCompleteCity opens the city picker
 * for a result.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract;

public class PrivateZoneRouter extends BaseRouter implements PrivateZoneContract.Router {

    @Override
    public void goBack(final PrivateZoneContract.View v) {
        getActivity(v).onBackPressed();
    }

    @Override
    public void goToAutoCompleteCity(final PrivateZoneContract.View v) {
        Intent intent = new Intent(getActivity(v), AutoCompleteCityActivity.class);
        // The request code comes from AutoCompleteCityContract, so whoever handles the result must
        // match that same constant.
        startActivityForResult(v, intent, AutoCompleteCityContract.ACTIVITY_GOOGLE_LOCATION_REQUEST_CODE);
    }
}
