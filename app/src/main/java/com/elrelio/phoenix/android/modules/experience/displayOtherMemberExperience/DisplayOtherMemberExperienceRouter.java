/*
 * Opens other screens from the screen that shows another member's experience. Each method builds
 * an explicit Intent that targets an activity class, using the Activity that getActivity resolves
 * from the passed view as the context. It adds string extras and starts the Intent from that same
 * Activity. Only the extras and the target class differ between the methods.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

public class DisplayOtherMemberExperienceRouter extends BaseRouter implements
        DisplayOtherMemberExperienceContract.Router {

    @Override
    public void goToCompany(final DisplayOtherMemberExperienceContract.View view, final String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        // The key "id" carries the company id here and the member id in goToProfile, so the
        // receiving activity decides what the value means.
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyReviewsTab(final DisplayOtherMemberExperienceContract.View view, final String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        // This extra is the only difference from goToCompany: the same CompanyActivity opens with
        // the same "id", plus "context" set to "reviews".
        intent.putExtra("context", "reviews");
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToProfile(final DisplayOtherMemberExperienceContract.View view, final String memberId) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", memberId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToAllRecommendations(final DisplayOtherMemberExperienceContract.View view, final String memberId,
            final String expId, final String companyId) {
        Intent intent = new Intent(getActivity(view), DisplayExperienceActivity.class);
        // This screen gets three separately keyed ids instead of a single "id". A null argument is
        // still stored as a null extra rather than being skipped.
        intent.putExtra("memberId", memberId);
        intent.putExtra("expId", expId);
        intent.putExtra("companyId", companyId);
        getActivity(view).startActivity(intent);
    }
}
