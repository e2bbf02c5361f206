/*
 * Declares the contract between the newsfeed screen, its presenter, a date-taking service and a
 * router. The presenter receives user actions by bean or id, and the view gets results back
 * through callbacks, many keyed by list position. Failure callbacks return the same bean the
 * action took, pairing each request with its error. The router's navigation methods all take this
 * contract's View first.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.bean.news.QuestionBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface NewsfeedContract {

    interface View extends BaseContract.View {

        void refreshNews(NewsBean news);

        void refreshNewsFooter(int status);

        /**
         * The range is given as two positions; whether end is inclusive is left to the
         * implementations.
         */
        void refresh(int start, int end);

        void displayShareSuccessAndRefresh();

        void notifyNewNewsAvailable(int quantity);

        void notifyEndOfNews();

        /**
         * Receives the same StandardNewsBean passed to like or unlike, so the view can find the
         * affected item.
         */
        void notifyLikeError(StandardNewsBean news);

        void notifyErrorAnsweringQuestion(QuestionBean bean);

        void notifyErrorConfirmingSkill(PublicationBean bean);

        void notifyProfileReported();

        void notifyProfileAlreadyReported();

        void notifyCompanyFollowed(int position);

        void notifyErrorDeleting(int position);

        void notifyItemUpdated(int position);

        /**
         * Second step of deletion: after preparePublicationDeletion, the view gets the position of
         * the item to confirm.
         */
        void confirmDeletionPreparation(int position);

        /**
         * Each show...Error method takes a flag, so one call both shows and hides that error
         * state.
         */
        void showServerError(boolean show);

        void showNotExistingError(boolean show);

        void showNoConnectionError(boolean show);

        void showGenericError(boolean show);

    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Pairs with removeService, which takes no argument and clears whatever service was set.
         */
        void setService(final NewsfeedContract.Service service);

        AccountBean getAccount();

        boolean isCached();

        void removeService();

        String getCompleteProfilePossibility();
        boolean isCompleteProfileDisplayed();

        void refreshNews();

        void getMoreNews();

        List<NewsBean> getNews();

        boolean userHasRecommendedSkill(final SkillBean skillBean);

        void getCurrentUser();

        void like(StandardNewsBean news);

        void unlike(StandardNewsBean news);

        void share(final String message, final String newsId);

        void goToProfile(final String accountEid);

        void closeCompleteProfile();

        void completeProfile();

        void goToMyProfile();

        void goToCompany(final String companyEid);

        void goToCompanyRating(final String companyEid);

        void goToProfileSkills(final String accountEid);

        /**
         * A failure comes back through notifyErrorConfirmingSkill carrying this PublicationBean.
         */
        void confirmSkill(PublicationBean publicationBean);

        void updateAvatar();

        /**
         * answer is a plain int; a failure is reported through notifyErrorAnsweringQuestion with
         * this same bean.
         */
        void answerQuestion(QuestionBean questionBean, int answer);

        void askSuggestedContact(final String profileEid);

        void removeSuggestedContact(final String profileEid);

        void addExperience();

        void publish();

        int getNewNewsCount();

        void followCompany(String companyEid);

        void unfollowCompany(String companyEid);

        void openLink(final String url);

        void goToJobOffer(final String jobOfferId);

        /**
         * deletePublication and cancelDeletion take no id, so they act on the publication chosen
         * by this call; call it first.
         */
        void preparePublicationDeletion(final String newsEid);

        void deletePublication();

        void cancelDeletion();


    }

    interface Service {

        void setDate(final long date);

    }

    /**
     * Inside this interface the bare name View resolves to NewsfeedContract.View, not
     * android.view.View, so every route takes the screen contract.
     */
    interface Router extends BaseContract.Router {

        void goToProfile(final View view, final String id, final String name);

        void editPersonalInformation(final View view);

        void addExperience(final View view, final String id);

        void updateAvatar(final View view, final String id, final String avatar);

        void publish(final View view);

        void showLikes(final View view, final String id);

        void goToCompany(final View view, final String companyEid);

        void goToCompanyRating(final View view, final String companyEid);

        void goToCompanyReview(final View view, final String companyEid);

        void goToJobOffer(final View view, final String jobOfferId);

        void goToReview(final View view, final String companyEid, final String reviewId);

        void goToPublication(final View view, final String newseid);

        void openLink(final View view, final String url);

        /**
         * Takes an array of URLs rather than a single one, unlike openLink.
         */
        void openImage(final View view, final String[] urls);

    }

}
