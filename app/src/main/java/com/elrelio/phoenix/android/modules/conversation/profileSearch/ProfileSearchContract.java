/*
 * Defines the three roles of the profile search screen. The Presenter is what the view calls for
 * recent contacts, searches and starting a conversation. The View is what results and errors are
 * reported to. The Router opens a conversation either from a single id or from a participant list
 * with a transition name.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface ProfileSearchContract {
    interface Presenter extends BaseContract.Presenter {

        void startConversation(@NonNull final UserBean profile);

        void loadLastContacts();

        List<UserBean> getLastUsers();

        void getProfileSuggestions(@NonNull final String request);

    }

    interface View extends BaseContract.View {

        void showContacts(@NonNull final List<UserBean> contacts);

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

    }

    interface Router extends BaseContract.Router {

        void startConversation(@NonNull final View transitionView, @NonNull final String id);

        void startConversation(@NonNull final View transitionView, @NonNull final ArrayList<String> participants, @NonNull final String transitionName);

    }

}
