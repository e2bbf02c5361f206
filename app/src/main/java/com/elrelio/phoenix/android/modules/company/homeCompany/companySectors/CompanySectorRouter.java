/*
 * Ends the sector-picking screen in one of two ways: it returns the chosen sector in a RESULT_OK
 * intent under the "activity_sector" key, or it returns RESULT_CANCELED with no data.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class CompanySectorRouter extends BaseRouter implements CompanySectorContract.Router {

    @Override
    public void exitWithDepartment(CompanySectorContract.View view, SectorBean sector) {
        Intent intent = new Intent();
        intent.putExtra("activity_sector", sector);
        // The result is set before finish so that it is in place when the activity closes and the
        // caller's result callback runs.
        getActivity(view).setResult(Activity.RESULT_OK, intent);
        getActivity(view).finish();
    }

    @Override
    public void exitWithoutResult(CompanySectorContract.View view) {
        getActivity(view).setResult(Activity.RESULT_CANCELED);
        getActivity(view).finish();
    }
}
