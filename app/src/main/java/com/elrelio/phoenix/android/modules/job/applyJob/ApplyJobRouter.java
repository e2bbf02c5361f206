/*
 * Opens the screens reachable from the apply-job flow: a profile, the applied job offer list, and
 * a company page, either plain or with a reviews context. Each method builds an explicit Intent
 * from the activity that getActivity returns for the given view, and starts it from that same
 * activity. Where an id is sent, it goes under the extra key id.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.content.Intent;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

public class ApplyJobRouter extends BaseRouter implements ApplyJobContract.Router {

    @Override
    public void goToProfile(final ApplyJobContract.View view, final String elrelioId) {
        final Intent intent = new Intent(getActivity(view), ProfileActivity.class);
        intent.putExtra("id", elrelioId);
        getActivity(view).startActivity(intent);
        // Only profile navigation swaps the transition animation. overridePendingTransition takes
        // effect when it is called right after startActivity, so moving it earlier would drop the
        // custom animation.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_left, R.anim.animation_leave_right);
    }

    @Override
    public void goToAppliedJobList(final ApplyJobContract.View view, final String elrelioId) {
        // elrelioId is not put on the intent, so the list screen gets no id from here.
        final Intent intent = new Intent(getActivity(view), DisplayAppliedJobOfferListActivity.class);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompany(final ApplyJobContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyReviewsTab(final ApplyJobContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        intent.putExtra("context", "reviews");
        getActivity(view).startActivity(intent);
    }
}
