/*
 * Defines the contract between the department list screen, its presenter and its router, together
 * with the keys used when registration opens the screen for a result. The presenter owns the list,
 * the view only displays it, and the router ends the screen either with or without a chosen
 * department.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface ActivityDepartmentContract {
    String EXTRA_ACTIVITY_DEPARTMENT = "extra_activity_department";
    /**
     * Request code that RegisterRouter.goToActivitySectorList passes to startActivityForResult;
     * the calling fragment matches on it.
     */
    int ACTIVITY_DEPARTMENT_REQUEST_CODE = 101;


    interface View
            extends BaseContract.View {

        void showDepartmentList();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        void showGenericError();
    }

    interface Router
            extends BaseContract.Router {

        /**
         * The two exits either return a chosen department or end the screen without one.
         */
        void exitWithDepartment(final View view, final DepartmentBean bean);

        void exitWithoutResult(final View view);
    }

    interface Presenter
            extends BaseContract.Presenter {

        void onBackClicked();

        void fetchActivityDepartmentList();

        List<DepartmentBean> getActivityDepartmentList();

        void sendDepartment(final DepartmentBean departmentBean);
    }
}
