/*
 * Opens the profile screen for profileId: an intent to ProfileActivity carries the id under the
 * "id" extra, is started from the view's activity and gets a custom transition.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

public class LastRecruitmentsRouter extends BaseRouter
        implements LastRecruitmentsContract.Router {

    @Override
    public void goToProfile(LastRecruitmentsContract.View view, String profileId) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", profileId);
        getActivity(view).startActivity(intent);
        // overridePendingTransition must follow startActivity so it replaces the default animation
        // of that launch.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left,
                R.anim.animation_leave_right);
    }
}
