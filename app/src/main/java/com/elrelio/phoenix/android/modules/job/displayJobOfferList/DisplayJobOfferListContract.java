/*
 * Declares the list screen's View, Presenter and Router. The presenter fetches pages and toggles
 * bookmarks. The view receives those pages and the bookmark outcomes. The router opens a company
 * or an offer by id, from the given View.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the job offer list screen: the view, the presenter and the router.
 */
public interface DisplayJobOfferListContract {

    interface View extends BaseContract.View {
        void showJobOfferList(ListBean<JobOfferBean> beanList);
        void showBookmarkSuccess();
        void showDeleteBookmarkSuccess();
        void showGenericError(boolean isError);
        void showNotExistingError(boolean isError);
        void showNoConnectionError(boolean isError);
        void showServerError(boolean isError);
        /**
         * The activity passes this to its adapter so that a single row's bookmark state updates.
         */
        void setBookmark(JobOfferBean bean);
    }

    interface Presenter extends BaseContract.Presenter {
        void fetchJobOfferList();
        void goToCompanyPage(String companyId);
        void goToJobOfferInfos(String jobId);
        /**
         * Takes the whole bean, where the offer screen's toggle takes a source string.
         */
        void toggleBookmarkJobOffer(JobOfferBean jobOfferBean);
    }

    interface Router extends BaseContract.Router {
        void goToCompanyPage(View view, String companyId);
        void goToJobOfferInfos(View view, String jobId);
    }
}
