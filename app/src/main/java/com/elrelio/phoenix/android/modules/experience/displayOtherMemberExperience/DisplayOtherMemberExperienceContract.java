/*
 * Declares the three roles of the other-member experience screen. The view receives the loaded
 * list or one of four error kinds, the presenter loads a member's experiences and handles
 * navigation requests, and the router performs navigation, taking the view as its context.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface DisplayOtherMemberExperienceContract {

    interface View extends BaseContract.View {
        void retrieveExperienceList(ListBean<ExperienceBean> list);

        void showNoConnectionError();

        void showGenericError();

        void showServerError();

        void showNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {
        void getExperienceInformations(String memberUuid);

        void goToCompany(String companyUuid);

        void goToCompanyReviewsTab(String companyUuid);

        void goToProfile(String memberUuid);

        void goToAllRecommendations(String experienceUuid, String companyUuid);
    }

    interface Router extends BaseContract.Router {
        void goToCompany(View context, String companyUuid);

        void goToCompanyReviewsTab(View context, String companyUuid);

        void goToProfile(View context, String memberUuid);

        /**
         * Takes the member uuid in addition to the presenter's arguments; the presenter supplies
         * the uuid it last loaded.
         */
        void goToAllRecommendations(View context, String memberUuid, String experienceUuid, String companyUuid);
    }


}
