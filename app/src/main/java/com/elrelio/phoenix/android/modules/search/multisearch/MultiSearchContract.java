package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import java.util.ArrayList;
import java.util.List;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the search screen with one tab per result type (members, companies, job
 * offers). The error methods take the type they concern: 0 for an action on a result (message,
 * contact request), 1 companies, 2 job offers, 3 members.
 */
public interface MultiSearchContract {

    interface View extends BaseContract.View {

        /**
         * A page of companies arrived.
         *
         * @param isTheEnd true when every company of the search is loaded
         */
        void notifyCompaniesAvailable(boolean isTheEnd);

        void notifyJobsAvailable(boolean isTheEnd);

        void notifyProfilesAvailable(boolean isTheEnd);

        /**
         * A search asked again finds every result already loaded.
         */
        void notifyAllCompaniesAvailable();

        void notifyAllJobsAvailable();

        void notifyAllProfilesAvailable();

        /**
         * The company at this position was followed or unfollowed.
         */
        void notifyCompanyUpdated(int position);

        /**
         * The member at this position got a contact request sent or accepted.
         */
        void notifyContactUpdated(int position);

        /**
         * The job offer at this position changed (bookmark).
         */
        void notifyJobUpdated(int position);

        /**
         * Redraws every job offer row.
         */
        void refreshJobs();

        /**
         * @param type     0 an action on a result, 1 companies, 2 job offers, 3 members
         * @param fullPage true to replace the tab's content with the error view
         */
        void showGenericError(int type, boolean fullPage);

        void showNoConnectionError(int type, boolean fullPage);

        void showServerError(int type, boolean fullPage);

        void showNotExistingError(int type, boolean fullPage);
    }

    interface Presenter extends BaseContract.Presenter {
        int getJobsAvailable();
        int getProfilesAvailable();
        int getCompaniesAvailable();
        List<JobOfferBean> getJobs();
        List<UserBean> getProfiles();
        List<CompanyBean> getCompanies();
        void searchForCompanies();
        void searchForJobs();
        void searchForProfiles();
        void invalidatePreviousSearch();
        void goToProfile(String profileId);
        void searchMoreProfiles();
        void searchMoreCompanies();
        void searchMoreJobs();
        void setQuery(String query);
        void goToCompany(String companyId);
        void unfollowCompany(CompanyBean company);
        void followCompany(CompanyBean company);
        void goToJobOffer(String jobId);
        void toggleBookmarkJobOffer(JobOfferBean jobOfferBean);
        boolean areAllProfilesLoaded();
        boolean areAllJobsLoaded();
        boolean areAllCompaniesLoaded();
        void sendMessage(UserBean profile);
        void addContact(String memberId);
        void acceptContact(String memberId);
        void selectJobFilters();
        int getTotalJobs();
        void setJobFilters(JobFiltersBean filters);
        void profileSearchAppeared(String screenName);
        void jobSearchAppeared(String screenName);
        void companySearchAppeared(String screenName);
        boolean isJobReady();
        boolean isProfileReady();
        boolean isCompanyReady();
    }

    interface Router extends BaseContract.Router {
        void goToProfile(View view, String id);
        void goToCompany(View view, String id);
        void goToJobOffer(View view, String jobId);
        void startConversation(View view, String conversationId);
        void startConversation(View view, ArrayList<String> participants, String title);
        void setJobFilters(View view, String search, JobFiltersBean filters);
    }
}
