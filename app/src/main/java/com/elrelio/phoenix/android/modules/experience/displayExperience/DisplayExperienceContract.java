/*
 * Declares the three roles of the display-experience screen. The View shows refreshed content or
 * one of four error states. The Presenter loads an experience by member and experience id and
 * exposes its fields for the adapter. The Router performs navigation for the presenter and
 * receives the View as its first argument in every method. Callers set the ids with setIds before
 * calling getExperienceInformation, since the request is built from them.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import com.elrelio.phoenix.android.domain.bean.RecommendationBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface DisplayExperienceContract {

    /**
     * Request code of the edit screen started from this one.
     */
    int EXPERIENCE_REQUEST_CODE = 2;

    interface View extends BaseContract.View {
        void refresh();

        void showGenericError();

        void showNotExistingError();

        void showNoConnectionError();

        void showServerError();
    }

    interface Presenter extends BaseContract.Presenter {
        void setIds(String memberId, String expId);
        void getExperienceInformation();
        boolean isManager();
        /**
         * Reports the total given with the experience, which can differ from
         * getRecommendations().size(); the adapter sizes its list from this value.
         */
        int getRecommendationsCount();
        String getCompanyName();
        String getLogoUrl();
        String getTitle();
        int getBeginMonth();
        int getEndMonth();
        /**
         * A begin year of 0 means there are no dates; the end month and end year are 0 when
         * absent.
         */
        int getBeginYear();
        int getEndYear();
        String getDescription();
        float getOverallRating();
        List<RecommendationBean> getRecommendations();
        List<SkillBean> getSkills();
        void goToCompany();
        void goToCompanyReviewsTab();
        void goToProfile(String uuid);
        void editExperience();
        void goToRateCompany(String currentCompanyUuid);
        boolean isMe();
        void setModified();
        void goBackDeleting();
        void goBack();
    }

    interface Router extends BaseContract.Router {
        void goToProfile(View view, String uuid);
        void goToEditExperience(View view, String memberId, String expId);
        void goToCompany(View view, String companyUuid);
        void goToCompanyReviewsTab(View view, String companyUuid);
        void goToRateCompany(View view, String currentCompanyUuid);
        /**
         * resultCode is handed back to the caller. The presenter sends -1 when the experience was
         * modified, 0 when it was not, and BaseActivity.RESULT_DELETE after a delete.
         */
        void goBack(View view, int resultCode);
    }
}
