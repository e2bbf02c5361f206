/*
 * Declares the three roles of the conversation options screen. The View, implemented by the
 * activity, shows the reported state and errors. The Presenter, driven by the activity and its
 * dialogs, holds the conversation id and user. The Router carries out navigation for the
 * presenter. Each extends its counterpart in the base contract.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface ConversationOptionContract {

    interface View extends BaseContract.View {

        void notifyProfileReported();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {

        void setConversationId(String conversationId);

        void setUser(UserBean user);

        /**
         * The leave dialog reads this to name the user, so setUser has to run before that dialog's
         * view is created.
         */
        UserBean getUser();

        void goToPrevious();

        void goToUserProfile();

        void goToUserPicture();

        void leaveConversation();

    }

    interface Router extends BaseContract.Router {

        void goToPrevious(View view, boolean leaved);

        void goToUserProfile(View view, String userProfileId);

        void goToUserPicture(View view, String userPictureUrl);

        void exitAfterDelete(View view);

        /**
         * Tells the conversation screen, through this screen's result, that the user was reported.
         */
        void setUserReported(View view);
    }

}
