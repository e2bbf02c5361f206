package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the contacts list of the network tab, its presenter and its router.
 */
public interface ContactsFragmentContract {

    interface View extends BaseContract.View {

        /**
         * Replaces the whole list with contacts already sorted in the given order: 0 by last name,
         * 1 by first name, 2 newest added first.
         */
        void refresh(List<ContactBean> contacts, int sort);

        void showLetterIndex();

        void hideLetterIndex();

        void notifyContactDeleted(String contactUuid);

        /**
         * Snackbar errors, for an action on a contact (delete, chat).
         */
        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        /**
         * Full-screen errors, for a list that could not be loaded.
         */
        void notifyGenericError();

        void notifyNoConnectionError();

        void notifyServerError();

        void notifyNotExistingError();
    }

    interface Presenter extends BaseContract.Presenter {

        void onProfileClicked(String profileUuid);

        void onChatButtonClicked(ContactBean contact);

        void delete(String uuid);

        /**
         * null reloads the list with the stored order; any other value is stored first.
         */
        void setSort(Integer sort);

        /**
         * Opens the profile of the uuid set by setUuid or by the last list load (the user's own).
         */
        void goToProfile();

        void setUuid(String uuid);
    }

    interface Router extends BaseContract.Router {

        void showProfile(View view, String profileUuid);

        /**
         * Starts a new conversation with these participants.
         */
        void goToSendMessageToUser(View view, ArrayList<String> participants, String title);

        void goToProfile(View view, String uuid);

        /**
         * Opens an existing conversation.
         */
        void goToSendMessageToUser(View view, String conversationId);
    }
}
