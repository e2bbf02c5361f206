/*
 * Defines the screen's view, presenter and router contracts plus the context keys they share. The
 * activity sends one of the CONTEXT_ strings through its intent extra; the presenter stores it via
 * setContext and the activity reads it back with getContext to choose the section order. Router
 * methods take the View so navigation starts from the current screen.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.GlobalSearchBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface GlobalSearchContract {

    String CONTEXT_COMPANY = "company";
    String CONTEXT_JOBS = "jobs";
    String CONTEXT_NETWORK = "network";

    interface View
            extends BaseContract.View {
        void showLists(GlobalSearchBean data);
        void notifyAddContactSuccess();
        void showNoConnectionError();
        void showServerError();
        void showNotExistingError();
        void showGenericError();
        void notifyRefreshNeeded();
    }

    interface Presenter
            extends BaseContract.Presenter {
        void getGlobalSearch(String query);
        void followCompany(CompanyBean company);
        void unfollowCompany(CompanyBean company);
        void seeProfile(String profileId);
        void seeJobOffer(String jobOfferId);
        void seeCompany(String companyId);
        /**
         * isFromHistory is true for a tapped recent query and false for a typed submit.
         */
        void goToMultiSearch(String query, boolean isFromHistory);
        void setContext(String context);
        String getContext();
    }

    interface Router
            extends BaseContract.Router {
        void goToProfile(View view, String profileId);
        void goToJobOffer(View view, String jobOfferId);
        void goToCompany(View view, String companyId);
        void goToMultiSearch(View view, String query, String context);
    }


}
