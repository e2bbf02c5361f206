/*
 * Declares the three roles of the job-application dialog: the View shows user and company details,
 * the applied state, a follow confirmation and four kinds of error; the Presenter takes the job
 * offer, contact data, the application text, follow and navigation requests, and supplies a
 * phone-number formatter; the Router carries out navigation for a given View.
 * ApplyJobDialogFragment implements View and drives the Presenter from its page buttons, and the
 * Presenter answers through the View callbacks.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import android.text.TextWatcher;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.UserDetailsBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface ApplyJobContract {

    interface View extends BaseContract.View {

        void showUserDetails(UserDetailsBean userDetailsBean);

        void showCompanyDetails(CompanyBean company);

        void showApplied();

        /**
         * Called once a follow request started by followCompany finishes; the fragment then marks
         * the company as followed.
         */
        void onFollowCompanyComplete();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        void showGenericError();

    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The fragment calls this last in onViewCreated, after it has subscribed to the presenter
         * and bound all three pages.
         */
        void setJobOffer(JobOfferBean jobOfferBean);

        /**
         * Reached only after the contact page has checked that the email is non-empty and passes
         * StringUtils.isEmailValid, and that the phone is non-empty.
         */
        void saveContact(String email, String phone);

        void applyJobOffer(String subject, String message);

        void followCompany();

        void getUserInfo();

        void seeAppliedJobList();

        void goToCompany();

        void goToProfile(String key);

        void goToCompanyReviewsTab();

        void goToWriteMessageSection();

        /**
         * The returned watcher is attached once to the phone field of the contact page, so it
         * formats the text as the user types.
         */
        TextWatcher getOnTypePhoneFormatter();

    }

    interface Router extends BaseContract.Router {

        /**
         * Each Router method takes the View as its first argument, so the navigation can start
         * from the screen that asked for it.
         */
        void goToCompany(View view, String companyDescription);

        void goToProfile(View view, String key);

        void goToAppliedJobList(View view, String filter);

        void goToCompanyReviewsTab(View view, String queryKey);
    }

}
