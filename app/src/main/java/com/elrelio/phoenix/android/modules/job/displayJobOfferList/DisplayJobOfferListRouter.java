/*
 * Turns the list presenter's navigation requests into Android activity starts. For each request it
 * finds the hosting activity from the view through the base router's getActivity and passes the id
 * as an intent extra.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;

public class DisplayJobOfferListRouter extends BaseRouter implements DisplayJobOfferListContract.Router {

    @Override
    public void goToCompanyPage(DisplayJobOfferListContract.View view, String companyId) {

        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        // The two targets use different extra keys, "id" here and "jobId" below, so renaming one
        // means changing the activity that reads it as well.
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToJobOfferInfos(DisplayJobOfferListContract.View view, String jobId) {

        Intent intent = new Intent(getActivity(view), DisplayJobOfferInfoActivity.class);
        intent.putExtra("jobId", jobId);
        getActivity(view).startActivity(intent);
    }
}
