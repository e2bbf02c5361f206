package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the applied job offers screen, covering the view, the presenter and the router.
 */
public interface DisplayAppliedJobOfferListContract {

    interface View extends BaseContract.View {

        /**
         * From use case: Display job offers list
         */
        void showJobOfferList(@NonNull ListBean<JobOfferBean> jobOfferBeanListBean);

        /**
         * From error: Display a generic error.
         *
         * @param fallback if true show a fallback view otherwise show a snackbar
         */
        void showGenericError(boolean fallback);

        /**
         * From error: Display not existing error.
         *
         * @param fallback if true show a fallback view otherwise show a snackbar
         */
        void showNotExistingError(boolean fallback);

        /**
         * From error: Display no connection error.
         *
         * @param fallback if true show a fallback view otherwise show a snackbar
         */
        void showNoConnectionError(boolean fallback);

        /**
         * From error: Display server error.
         *
         * @param fallback if true show a fallback view otherwise show a snackbar
         */
        void showServerError(boolean fallback);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Fetches applied job offers from the server
         *
         * @param firstLoad true to load the first page, false to load the next one
         */
        void fetchAppliedJobOfferList(boolean firstLoad);

        /**
         * Launch intent to route to company page
         *
         * @param companyId the company id
         */
        void goToCompanyPage(String companyId);
    }

    interface Router extends BaseContract.Router {

        /**
         * Launch intent to route to company page
         *
         * @param view the current view
         * @param companyId the value to send to company page
         */
        void goToCompanyPage(View view, String companyId);
    }
}
