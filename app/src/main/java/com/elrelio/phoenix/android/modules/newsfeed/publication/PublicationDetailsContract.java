/*
 * Declares the three roles of the publication details screen. The View is driven with the news,
 * its picture, comment-list updates and errors. The view calls the Presenter for comments, comment
 * removal, paging, posting and the news itself. The Router opens other screens, and each of its
 * calls takes the View it starts from.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication;

import com.elrelio.phoenix.android.domain.bean.news.CommentBean;
import com.elrelio.phoenix.android.domain.bean.news.StandardNewsBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * Contract of the screen that shows one publication with its comments.
 */
public interface PublicationDetailsContract {

    interface View extends BaseContract.View {

        void displayNews(StandardNewsBean news);

        void setPicture(String pictureUrl);

        void notifyCommentsReceived(int positionStart, int commentsCount);

        void notifyErrorGettingComments();

        void notifyErrorPostingComment();

        void notifySuccessPostingComment();

        void notifyErrorRemovingComment(int positionStart);

        void notifyLikeError();

        void notifyProfileReported();

        void notifyProfileAlreadyReported();

        void notifyErrorConfirmingSkill();

        void displayShareSuccess();

        void refreshNews();

        void showGenericError();

        void showServerError();

        void showNoConnectionError();

        void showNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {

        void setNews(String newsId);

        void refreshComments();

        void removeComment(CommentBean commentBean);

        void confirmRemoveComment();

        void cancelRemoveComment();

        StandardNewsBean getNews();

        List<CommentBean> getComments();

        boolean isMe(String memberId);

        void getMoreComments();

        int getTotalComments();

        void postComment(String comment);
    }

    interface Router extends BaseContract.Router {

        /**
         * name is the profile page to open ("skills"), or null for the default page.
         */
        void goToProfile(View view, String id, String name);

        /**
         * An array, so several pictures can go to the gallery in one extra.
         */
        void openImage(View view, String[] urls);

        void goToCompany(View view, String companyId);

        void openLink(View view, String url);

        /**
         * PublicationDetailsRouter opens DisplayLikersActivity with this id.
         */
        void showLikes(View view, String newsId);

        void goToJobOffer(View view, String jobOfferId);

        void goToCompanyReview(View view, String companyId);

        /**
         * Both ids are needed; they travel as separate extras to the review screen.
         */
        void goToReview(View view, String companyId, String reviewId);
    }
}
