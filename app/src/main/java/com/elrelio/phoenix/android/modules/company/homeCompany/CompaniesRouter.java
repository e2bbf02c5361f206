package com.elrelio.phoenix.android.modules.company.homeCompany;

import android.content.Intent;

import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorContract;
import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;

/**
 * Router for the company home screen; the extra keys used here must match the ones read by the
 * target activities.
 */
public class CompaniesRouter extends BaseRouter implements CompaniesContract.Router {
    @Override
    public void goToAllCompaniesSectors(final CompaniesContract.View view, final SectorBean sectorBean) {
        Intent intent = new Intent(getActivity(view), CompanySectorActivity.class);
        intent.putExtra("sectorBean", sectorBean);
        // Started for a result, so the caller can receive the chosen sector; the request code must
        // match the one checked where the result is handled.
        startActivityForResult(view, intent, CompanySectorContract.ACTIVITY_SECTOR_REQUEST_CODE);

    }

    @Override
    public void goToCompanyPageReview(CompaniesContract.View view, String idCompany) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        /**
         * we send the data company id and reviews tab id place
         */
        intent.putExtra("id", idCompany);
        // The reviews flag asks CompanyActivity to open on its reviews tab rather than the default
        // one.
        intent.putExtra("reviews", true);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToCompanyPageAbout(CompaniesContract.View view, String idCompany) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        /**
         * we send the data company id
         */
        intent.putExtra("id", idCompany);
        getActivity(view).startActivity(intent);
    }

    @Override
    public void goToRateCompany(CompaniesContract.View view, final String companyId) {
        Intent rycAccessIntent = new Intent(getActivity(view), RycActivity.class);
        rycAccessIntent.putExtra("companyId", companyId);
        getActivity(view).startActivity(rycAccessIntent);
    }

    @Override
    public void goToCompanyNews(CompaniesContract.View view, final String companyId) {
        Intent intent = new Intent(getActivity(view), CompanyActivity.class);
        /**
         * we send the data company id and news tab id place
         */
        intent.putExtra("id", companyId);
        // The newsTab flag asks CompanyActivity to open on the news tab.
        intent.putExtra("newsTab", true);
        getActivity(view).startActivity(intent);
    }

}
