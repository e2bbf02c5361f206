/*
 * Turns navigation requests from the job offer list presenter into Android activity changes, using
 * the activity that BaseRouter resolves from the given view. It can go back, open a company page
 * or open one offer's details, each passing its id as an Intent extra.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;

public class DisplayJobOfferListRouter extends BaseRouter implements DisplayJobOfferListContract.Router {

    @Override
    public void exit(final DisplayJobOfferListContract.View view) {
        // Goes back by calling onBackPressed on the view's activity; nothing else is done here.
        getActivity(view).onBackPressed();
    }

    @Override
    public void goToCompanyPage(final DisplayJobOfferListContract.View view, final String companyId) {
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        // The company id is put under the extra key "id".
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOfferInfos(final DisplayJobOfferListContract.View view, final String jobId) {
        final Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        // The job id is put under the extra key "jobId".
        intent.putExtra("jobId", jobId);
        getActivity(view).startActivity(intent);
    }

}
