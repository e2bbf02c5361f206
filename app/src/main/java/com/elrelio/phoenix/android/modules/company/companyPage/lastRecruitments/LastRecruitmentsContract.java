package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import com.elrelio.phoenix.android.domain.bean.RecruitmentBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * MVP contract for the screen listing a company's last recruitments.
 */
public interface LastRecruitmentsContract {

    interface View extends BaseContract.View {

        /**
         * A page of recruitments was appended to the presenter's list.
         *
         * @param newItems    how many recruitments that page added
         * @param hasFinished true once every recruitment is loaded
         */
        void showRecruitments(int newItems, boolean hasFinished);

        /**
         * @param fallback true to replace the list with the error view, false for a short message
         */
        void showGenericError(boolean fallback);

        void showNoConnectionError(boolean fallback);

        void showServerError(boolean fallback);

        void showNotExistingError(boolean fallback);
    }

    interface Presenter extends BaseContract.Presenter {

        void setCompanyUuid(String companyUuid);

        void onProfileClicked(String profileId);

        /**
         * Loads the next page of recruitments.
         */
        void retrieveLastRecruitments();

        List<RecruitmentBean> getLastRecruitments();
    }

    interface Router extends BaseContract.Router {

        void goToProfile(View view, String profileId);
    }
}
