/*
 * Closes the hobby screen's activity, returning RESULT_OK with an empty intent after a save and
 * RESULT_CANCELED when leaving without changes; the activity is finished right after the result is
 * set.
 */
package com.elrelio.phoenix.android.modules.hobbies.createHobbies;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class CreateHobbiesRouter extends BaseRouter implements CreateHobbiesContract.Router {

    @Override
    public void exitWithoutChanges(CreateHobbiesContract.View view) {
        Intent returnIntent = new Intent();
        getActivity(view).setResult(Activity.RESULT_CANCELED, returnIntent);
        getActivity(view).finish();
    }

    @Override
    public void exit(CreateHobbiesContract.View view) {
        Intent returnIntent = new Intent();
        getActivity(view).setResult(Activity.RESULT_OK, returnIntent);
        getActivity(view).finish();
    }
}
