/*
 * Turns navigation requests from the experience detail screen into Android intents. Each route
 * builds an explicit Intent for its target activity, attaches identifiers as string extras and
 * starts it from the activity that getActivity returns for the given view. Only the edit route
 * waits for a result. goBack instead hands a result code back to whoever opened this screen and
 * closes it.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;

public class DisplayExperienceRouter extends BaseRouter implements DisplayExperienceContract.Router {

    @Override
    public void goToCompany(DisplayExperienceContract.View view, String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        // The key "id" is also used by goToCompanyReviewsTab and goToProfile, and each key must
        // match what the target activity looks up.
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyReviewsTab(DisplayExperienceContract.View view, String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        // This is the same intent as goToCompany plus a "context" extra of "reviews", which is the
        // only difference between the two routes.
        intent.putExtra("context", "reviews");
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToProfile(DisplayExperienceContract.View view, String memberId) {
        Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", memberId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToEditExperience(DisplayExperienceContract.View view, String memberId, String experienceId) {
        Intent intent = new Intent(getActivity(view), CreateEditExperienceActivity.class);
        // This screen takes two extras, expId and memberId, unlike the single "id" used by the
        // company and profile routes.
        intent.putExtra("expId", experienceId);
        intent.putExtra("memberId", memberId);
        // This request code identifies the edit screen's result when it comes back to this activity.
        startActivityForResult(view, intent, DisplayExperienceContract.EXPERIENCE_REQUEST_CODE);
    }

    @Override
    public void goToRateCompany(DisplayExperienceContract.View view, String companyId) {
        Intent intent = new Intent(getActivity(view), RycActivity.class);
        // The key here is "companyId", not "id" as for CompanyActivity, so the two cannot be
        // swapped.
        intent.putExtra("companyId", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goBack(DisplayExperienceContract.View view, int result) {
        // The result is set before finish so that it goes back to the caller along with the
        // closing screen.
        getActivity(view).setResult(result);
        getActivity(view).finish();
    }

}
