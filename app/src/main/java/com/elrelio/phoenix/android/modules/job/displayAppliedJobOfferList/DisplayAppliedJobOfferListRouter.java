package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

/**
 * Opens the screens reached from the applied job offer list.
 */
public class DisplayAppliedJobOfferListRouter extends BaseRouter implements DisplayAppliedJobOfferListContract.Router {

    @Override
    public void goToCompanyPage(final DisplayAppliedJobOfferListContract.View view, final String companyId) {
        // The company page reads its id from the "id" extra.
        final Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        intent.putExtra("id", companyId);
        getActivity(view).startActivity(intent);
    }
}
