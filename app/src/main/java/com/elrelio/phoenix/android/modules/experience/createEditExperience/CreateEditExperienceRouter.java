/*
 * Closes the create/edit experience screen with a result code for the caller, or opens the
 * occupation type and sector pickers for a result, each time through the Activity that getActivity
 * resolves from the view. RESULT_OK marks a save, RESULT_CANCELED a close without changes, and
 * BaseActivity.RESULT_DELETE a deletion. The picker request codes come from the contract so the
 * two results can be told apart.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;

public class CreateEditExperienceRouter extends BaseRouter implements CreateEditExperienceContract.Router {

    @Override
    public void exitWithChanges(final CreateEditExperienceContract.View view) {
        // The result has to be set before finish so the calling screen receives this code.
        getActivity(view).setResult(Activity.RESULT_OK);
        getActivity(view).finish();
    }

    @Override
    public void exitWithoutChanges(final CreateEditExperienceContract.View view) {
        getActivity(view).setResult(Activity.RESULT_CANCELED);
        getActivity(view).finish();
    }

    @Override
    public void exitAfterDelete(final CreateEditExperienceContract.View view) {
        // result code telling the caller the experience was deleted
        getActivity(view).setResult(BaseActivity.RESULT_DELETE);
        getActivity(view).finish();
    }

    @Override
    public void goToOccupationTypeSelection(final CreateEditExperienceContract.View view) {
        // The request code lets the screen that receives the result tell the occupation pick from
        // the sector pick.
        final Intent intent = new Intent(getActivity(view), OccupationTypeSelectionActivity.class);
        startActivityForResult(view, intent, CreateEditExperienceContract.OCCUPATION_REQUEST_CODE);
    }

    @Override
    public void goToSectorSelection(CreateEditExperienceContract.View view) {
        final Intent intent = new Intent(getActivity(view), SectorSelectionActivity.class);
        startActivityForResult(view, intent, CreateEditExperienceContract.SECTOR_REQUEST_CODE);
    }
}
