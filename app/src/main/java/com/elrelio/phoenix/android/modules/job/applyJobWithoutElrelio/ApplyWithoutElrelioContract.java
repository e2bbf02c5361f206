/*
 * Splits the screen into three parts: a View that receives results and errors, a Router that
 * shares the offer, and a Presenter that the activity drives.
 */
package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the apply-without-Elrelio screen.
 */
public interface ApplyWithoutElrelioContract {

    interface View extends BaseContract.View {
        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        void showBookmarkedJobOffer();

        void showUnbookmarkedJobOffer();

        void showBookmarkSuccess();

        void showDeleteBookmarkSuccess();

        void hideBookmarkButton();

        void onJobOfferRetrieved(JobOfferBean jobOfferBean);
    }

    interface Router extends BaseContract.Router {
        /**
         * Takes the contract's View, not android.view.View, as its first argument.
         */
        void shareJobOffer(View view, String jobTitleUrl);
    }

    interface Presenter extends BaseContract.Presenter {

        void toggleBookmarkJobOffer();

        /**
         * The activity calls this before getJobOfferInformation, passing the jobId extra from its
         * Intent.
         */
        void setJobId(String jobId);

        void getJobOfferInformation();

        void shareJobOffer();
    }

}
