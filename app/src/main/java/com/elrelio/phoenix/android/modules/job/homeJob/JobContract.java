package com.elrelio.phoenix.android.modules.job.homeJob;

import com.elrelio.phoenix.android.domain.bean.JobHomeBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * MVP for job home fragment
 */
public interface JobContract {
    /**
     * Callbacks the presenter uses to drive the job home screen. Every show*Error takes a fallback
     * flag: true replaces the content with the full error view, false shows only a snackbar over
     * the content.
     */
    interface View extends BaseContract.View {

        /**
         * Update saved job offer button text
         *
         * @param nb number of saved job offers
         */
        void showNbSavedJobOffer(final int nb);

        /**
         * Update sent applications button text
         *
         * @param nb number of sent applications
         */
        void showNbApplications(final int nb);

        /**
         * Show job offer suggestion and set fragment infos
         *
         * @param suggestion jobBean to display
         */
        void showFirstSuggestion(final JobOfferBean suggestion);

        /**
         * Show job offer suggestion and set fragment infos
         *
         * @param suggestion jobBean to display
         */
        void showSecondSuggestion(final JobOfferBean suggestion);

        /**
         * Show job offer suggestion and set fragment infos
         *
         * @param suggestion jobBean to display
         */
        void showThirdSuggestion(final JobOfferBean suggestion);

        /**
         * Display a feedback when a job offer is saved and bookmarked
         */
        void showBookmarkSuccess();

        /**
         * Display a feedback when a bookmarked job offer is deleted
         */
        void showDeleteBookmarkSuccess();

        /**
         * Show number of job offer suggestions
         *
         * @param nb number of job offer suggestions
         */
        void setNumberOfSuggestion(final int nb);

        /**
         * Show a generic error
         *
         * @param fallback indicate if we must show generic error in a fallback or in a snackbar
         */
        void showGenericError(final boolean fallback);

        /**
         * Show a not existing error
         *
         * @param fallback indicate if we must show not existing error in a fallback or in a snackbar
         */
        void showNotExistingError(final boolean fallback);

        /**
         * Show a no connection error
         *
         * @param fallback indicate if we must show no connection error in a fallback or in a snackbar
         */
        void showNoConnectionError(final boolean fallback);

        /**
         * Show a server error
         *
         * @param fallback indicate if we must show server error in a fallback or in a snackbar
         */
        void showServerError(final boolean fallback);

        /**
         * Show list of cities to display
         */
        void showCities();
    }

    /**
     * showCities only asks the view to refresh, so getCities must return the updated list by the
     * time showCities is called.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * Start summary job home info fetching
         */
        void fetchHomeJobInfos();

        /**
         * Go to the view saved job offers
         */
        void goToSavedJobOffer();

        /**
         * Go to the view applied job offers
         */
        void goToAppliedJobOffer();

        /**
         * Go to the view where there are the detail of a job offer
         *
         * @param jobOfferId to display
         */
        void goToJobOfferInfos(final String jobOfferId);

        /**
         * Go to view more job offers
         */
        void goToMoreJobOffer();

        /**
         * Toggle bookmark value of a job offer
         *
         * @param jobOffer to toggle bookmark
         */
        void toggleBookmarkJobOffer(final JobOfferBean jobOffer);

        /**
         * Go to profile page in profile tab to edit job info
         **/
        void goToEditProfile();

        /**
         * Go to company page of selected company
         *
         * @param companyId company id
         **/
        void goToCompanyPage(final String companyId);

        /**
         * Open Search List activity
         *
         * @param cityName  name of the city for which the multi-search should be done
         * @param latitude  latitude of the city
         * @param longitude longitude of the city
         */
        void goToMultiSearch(final String cityName, final Double latitude, final Double longitude);

        /**
         * Get list of cities to display
         *
         * @return list of city
         */
        List<JobHomeBean.CityBean> getCities();
    }

    /**
     * Navigation from the job home screen. Every method takes the view so the router can reach its
     * context to start the next screen.
     */
    interface Router extends BaseContract.Router {
        /**
         * Go to the view saved job offers
         *
         * @param view itself
         */
        void goToSavedJobOffer(final View view);

        /**
         * Go to the view applied job offers
         *
         * @param view itself
         */
        void goToAppliedJobOffer(final View view);

        /**
         * Go to the view where there are the detail of a job offer
         *
         * @param view       itself
         * @param jobOfferId to display
         */
        void goToJobOfferInfos(final View view, final String jobOfferId);

        /**
         * Go to view more job offers
         *
         * @param view itself
         */
        void goToMoreJobOffer(final View view);

        /**
         * Go to profile page in profile tab to edit job info
         *
         * @param view                 clicked view
         * @param currentScreenTracker analytics info
         **/
        void goToEditProfile(final View view, final String currentScreenTracker);

        /**
         * Go to company page of selected company
         *
         * @param companyId company id
         * @param view      clicked view
         **/
        void goToCompanyPage(final View view, final String companyId);

        /**
         * Open Search List activity
         *
         * @param view      clicked view
         * @param cityName  name of the city for which the multi-search should be done
         * @param latitude  latitude of the city
         * @param longitude longitude of the city
         */
        void goToMultiSearch(final View view, final String cityName, final Double latitude, final Double longitude);
    }
}
