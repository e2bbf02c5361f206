/*
 * Starts the activities for the bookmarked list's navigation: each method builds an explicit
 * Intent from the view's activity, puts the chosen id in as a string extra and launches it.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;

public class DisplayBookmarkedJobOfferListRouter extends BaseRouter implements DisplayBookmarkedJobOfferListContract.Router {

    @Override
    public void goToCompanyPage(DisplayBookmarkedJobOfferListContract.View view, String id) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", id);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOfferInfos(DisplayBookmarkedJobOfferListContract.View view, String jobOfferId) {
        Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        // The job id goes under "jobId" while the company page uses "id"; changing a key changes
        // which extra the destination activity is given.
        intent.putExtra("jobId", jobOfferId);
        getActivity(view).startActivity(intent);
    }

}
