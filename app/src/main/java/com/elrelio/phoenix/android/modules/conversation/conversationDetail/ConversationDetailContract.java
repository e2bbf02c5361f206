/*
 * Defines the three roles of the conversation screen. The Router opens the option screen or exits,
 * the Presenter holds messages and participants and performs the actions, and the View, which
 * ConversationDetailActivity implements, shows results and errors.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface ConversationDetailContract {

    /**
     * Request code the activity matches in onActivityResult for results from the option screen.
     */
    int CONVERSATION_REQUEST_CODE = 1234;

    interface Router extends BaseContract.Router {
        void goToConversationOption(final View sharedView, final String conversationId, final UserBean user, final boolean userReported);
        void exitConversation(final View sharedView);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The activity compares each older page against this size; any other count stops paging.
         */
        int MESSAGES_PER_PAGE = 10;

        void fetchMessages();
        void setConversationId(String conversationId);
        List<MessageBean> getMessages();
        String getTitle();
        void sendMessage(String message);
        void fetchUserInfo();
        String getUserPictureFromPosition(int position);
        void goToConversationOption();
        void setReported(boolean hasReported);
        void deleteConversation();
        void notifyConversationDeleted();
        List<UserBean> getParticipants();
        void setConversationRead();
        boolean isConversationRead();
        /**
         * The activity calls this instead of setConversationId when the intent has no conversation
         * id.
         */
        void setParticipants(ArrayList<String> participantsIds, String title, boolean isInContacts);

        boolean isPostedByUser(int position);
    }

    interface View extends BaseContract.View {
        /**
         * An index of 0 signals the newest messages, other non-negative values an older page;
         * messagesSize is the number inserted.
         */
        void notifyMessageReceived(int messagesSize, int index);
        void notifyConversationDetailReceived();
        /**
         * When fullScreenError is true, the error view replaces the list; when false, a snackbar
         * is shown.
         */
        void showGenericError(boolean fullScreenError);
        void showNoConnectionError(boolean fullScreenError);
        void showServerError(boolean fullScreenError);
        void showNotExistingError(boolean fullScreenError);
        void showTitle(String title);
        void showIsNotAContact();
        void notifyMessageUpdated(int position);
        void showHeadline(String headline);
        void showContactIsReported();
        void showDeleteOption();
        void hideIsNotAContact();
    }
}
