/*
 * Ends the department picker screen, either with RESULT_OK and the chosen department under
 * "extra_activity_department", or with RESULT_CANCELED and no data. Both methods set the result
 * before calling finish, so the calling activity receives it.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class ActivityDepartmentRouter extends BaseRouter implements ActivityDepartmentContract.Router {

    @Override
    public void exitWithDepartment(ActivityDepartmentContract.View view, DepartmentBean department) {
        final Intent resultIntent = new Intent();
        // The caller must read the department back under this exact key.
        resultIntent.putExtra("extra_activity_department", department);
        this.getActivity(view).setResult(Activity.RESULT_OK, resultIntent);
        this.getActivity(view).finish();
    }

    @Override
    public void exitWithoutResult(ActivityDepartmentContract.View view) {
        this.getActivity(view).setResult(Activity.RESULT_CANCELED);
        this.getActivity(view).finish();
    }
}
