package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface DisplayEducationInfoContract {

    /**
     * Request code of the edit screen started from this one.
     */
    int EDIT_EDUCATION_REQUEST_CODE = 3;

    interface View extends BaseContract.View {

        /**
         * isMe tells whether the education belongs to the signed-in member, who may edit it.
         */
        void showEducationInfo(EducationBean education, boolean isMe);

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {

        void setIds(String memberId, String educationId);

        /**
         * Loads the education again.
         */
        void refresh();

        void editEducation();

        /**
         * Loads the account, then the education.
         */
        void getEducationInformation();

        void setModified();

        void goBackDeleting();

        void goBack();
    }

    interface Router extends BaseContract.Router {

        void goToEditEducation(View view, String id, String memberUuid);

        /**
         * resultCode goes back to the caller: RESULT_OK when modified, RESULT_CANCELED when not,
         * BaseActivity.RESULT_DELETE after a delete.
         */
        void goBack(View view, int resultCode);
    }
}
