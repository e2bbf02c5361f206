/*
 * Declares the three roles of the conversation list screen. The View is told when rows change, are
 * removed, restored or read, when errors occur and when selection mode opens or closes. The
 * Presenter owns the conversation list, the loading, selection and paging state, and the user
 * actions; the adapter and fragment read state through it. The Router performs navigation to a
 * conversation or to the chat search.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface ConversationsListContract {

    interface View extends BaseContract.View {

        void notifyConversationsListChanged();

        void notifyConversationRead(int conversationPosition);

        /**
         * isFirstLoading tells whether the failure happened before any list was shown; the
         * fragment then replaces the list with an error view instead of a snackbar.
         */
        void showGenericError(boolean isFirstLoading);

        void showNoConnectionError(boolean isFirstLoading);

        void showServerError(boolean isFirstLoading);

        void showNotExistingError(boolean isFirstLoading);

        void notifyConversationsReceived();

        void updateMessage(int conversationPosition);

        void showSelectionMode();

        void hideSelectionMode();

        void notifyConversationRemoved(int conversationPosition);

        void hideConversations();

        void showConversations();

        void notifyConversationRestored(int conversationPosition);

        void scrollToPosition();

        void showPlaceholder();

        void hidePlaceholder();
    }

    interface Presenter extends BaseContract.Presenter {

        List<ConversationBean> getConversations();

        boolean isLoading();

        /**
         * shouldClearList is true on the initial load, pull to refresh and retry, and false when
         * scrolling asks for the next page.
         */
        void fetchConversations(boolean shouldClearList);

        void goToConversation(String conversationId, boolean conversationIsRead);

        boolean isConversationSelected(String conversationId);

        void setConversationSelected(String conversationId);

        boolean isSelectionMode();

        void setSelectionMode(boolean selectionMode);

        void readConversations();

        void unreadConversations();

        void leaveConversations();

        /**
         * Starts a leave that stays pending until confirmLeaveConversation or
         * cancelLeaveConversation is called with the same position.
         */
        void leaveConversation(int conversationPosition);

        void confirmLeaveConversation(int conversationPosition);

        void cancelLeaveConversation(int conversationPosition);

        void setConversationUnselected(String conversationId);

        void navigateToChatSearch();

        int selectedConversationCount();

        /**
         * Read by the scroll listener; once true, reaching the bottom no longer triggers a fetch.
         */
        boolean isTheEnd();

        void setTheEnd();
    }

    interface Router extends BaseContract.Router {

        void goToConversation(View view, String conversationId);

        void navigateToChatSearch(View view);
    }
}
