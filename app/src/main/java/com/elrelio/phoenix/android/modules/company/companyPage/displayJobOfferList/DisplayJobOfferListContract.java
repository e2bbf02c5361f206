/*
 * Declares the view, router and presenter roles of a company's job offer list screen, plus extra
 * keys and list type codes. The presenter fetches offers, toggles bookmarks and owns the list that
 * the adapter reads. It forwards navigation to the router, which receives the calling view. The
 * view reports loading results, bookmark outcomes and errors to the user.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;

/**
 *
 * Contract interface between the View and Presenter for Display Job Offer List interaction
 *
 **/
public interface DisplayJobOfferListContract {

    String EXTRA_JOB_OFFERS_LIST = "extra_job_offers_list";
    String EXTRA_COMPANY_NAME = "extra_company_name";
    String EXTRA_COMPANY_ID = "extra_company_id";

    /**
     * List type codes passed to setListType: ALL is 0, JOBS is 1 and INTERNSHIP is 2.
     */
    int EXTRA_ALL = 0;
    int EXTRA_JOBS = 1;
    int EXTRA_INTERNSHIP = 2;

    interface View extends BaseContract.View {

        void showJobOfferList();

        void notifyRefreshFinished();

        void showBookmarkSuccess();

        void showDeleteBookmarkSuccess();

        void setBookmark(JobOfferBean jobOffer);

        /**
         * withRetryButton tells each error display whether to offer a retry action.
         */
        void showServerError(boolean withRetryButton);

        void showGenericError(boolean withRetryButton);

        void showNoConnectionError(boolean withRetryButton);

        void showNotExistingError(boolean withRetryButton);
    }

    interface Router extends BaseContract.Router {

        void goToCompanyPage(View callerView, String companyId);

        void goToJobOfferInfos(View callerView, String jobId);

        void exit(View callerView);
    }

    interface Presenter extends BaseContract.Presenter {

        void setCompanyUuid(String companyUuid);

        void setListType(int listType);

        void fetchJobOfferList();

        void toggleBookmarkJobOffer(JobOfferBean jobOffer);

        void goToJobOfferInfos(String jobUuid);

        void goToCompanyPage(String companyId);

        /**
         * The adapter indexes this list directly and writes bookmark flags into its entries, so it
         * must be the live list and not a copy.
         */
        ArrayList<JobOfferBean> getJobOffers();
    }

}
