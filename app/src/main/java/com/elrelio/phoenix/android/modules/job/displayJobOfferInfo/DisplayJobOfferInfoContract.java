/*
 * Declares the calls that pass between the job offer screen's view, presenter and router.
 * Presenter methods take only ids, a source string or a user bean. Results come back through the
 * View's show methods. Each Router method takes the View first, so navigation starts from the
 * screen that asked for it. Each error method on the View carries a boolean, named displayFallback
 * here.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo;

import com.elrelio.phoenix.android.domain.bean.BenefitBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MediaContentBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import java.util.ArrayList;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the job offer screen: the view, its network member rows, the presenter and the router.
 */
public interface DisplayJobOfferInfoContract {

    /**
     * The four error methods share one flag, so each kind of failure can be reported either way.
     */
    interface View extends BaseContract.View {
        void showJobOfferInfo(JobOfferBean jobOffer);
        void showApply(Boolean hasApplied);
        void showPopup();
        void showGenericError(boolean displayFallback);
        void showNotExistingError(boolean displayFallback);
        void showNoConnectionError(boolean displayFallback);
        void showServerError(boolean displayFallback);
        void showJobOfferVideo(MediaContentBean media);
        void showBookmarkedJobOffer();
        void showUnbookmarkedJobOffer();
        void showBookmarkSuccess();
        void showDeleteBookmarkSuccess();
    }

    /**
     * One member of the user's network who works at the offer's company.
     */
    interface JobNetworkView {
        void bindNetworkMember(UserBean networkMember);
    }

    interface Presenter extends BaseContract.Presenter {
        void setIds(String jobId);
        void getJobOffer();
        void shareJobOffer();
        /**
         * Takes a source string rather than the offer bean, unlike the list screen's toggle.
         */
        void toggleBookmarkJobOffer(String source);
        void goToProfile(String source, String profileId);
        void seeMoreNetwork();
        void seeCompany(String companyId);
        void sendMessageToUser(UserBean user);
        /**
         * The only Presenter method that returns a value.
         */
        boolean canApplyWithElrelio();
        void applyJob();
        void applyWithoutElrelio();
        void playVideo();
        void visiteJobOffer();
        void seeMoreBenefits();
    }

    interface Router extends BaseContract.Router {
        void goToProfile(View view, String userId);
        void goToCompany(View view, String companyId);
        void goToMoreNetwork(View view, String jobOfferId);
        void shareJobOffer(View view, String jobOfferId);
        /**
         * Starts a conversation from a list of participant ids and a title.
         */
        void goToSendMessageToUser(View view, ArrayList<String> participants, String title);
        /**
         * Opens a conversation that already exists, by its id.
         */
        void goToSendMessageToUser(View view, String conversationId);
        void goToApplyJob(View view, JobOfferBean bean);
        void goToApplyWithoutElrelio(View view, JobOfferBean bean);
        void launchUrl(View view, String url);
        /**
         * Hands over the same ListBean<BenefitBean> type that DisplayBenefitsActivity reads from
         * its extra.
         */
        void goToBenefitList(View view, ListBean<BenefitBean> benefits);
    }
}
