/*
 * Navigation for the education detail screen, working on the Activity behind the given view.
 * goToEditEducation opens CreateEditEducationActivity for a result, passing the ids as extras.
 * goBack hands a result code back to whoever opened this screen and closes it.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;

public class DisplayEducationInfoRouter extends BaseRouter implements DisplayEducationInfoContract.Router {

    @Override
    public void goToEditEducation(DisplayEducationInfoContract.View view, String id, String memberUuid) {
        Intent intent = new Intent(getActivity(view), CreateEditEducationActivity.class);
        // The extras are keyed "id" and "memberUuid", and the edit screen must read them under
        // these exact names.
        intent.putExtra("id", id);
        intent.putExtra("memberUuid", memberUuid);
        // This request code is what the calling screen must match when the edit result comes back.
        startActivityForResult(view, intent, DisplayEducationInfoContract.EDIT_EDUCATION_REQUEST_CODE);
    }

    @Override
    public void goBack(DisplayEducationInfoContract.View view, int resultCode) {
        // The result has to be set before finish so that the caller's onActivityResult receives
        // this code.
        getActivity(view).setResult(resultCode);
        getActivity(view).finish();
    }

}
