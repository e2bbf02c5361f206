/*
 * Declares the view, presenter and router roles of the contact suggestions screen. The fragment
 * implements View and calls Presenter for data and actions. Both adapters read the request list
 * and the suggestion list straight from Presenter.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface SuggestionsContract {

    /**
     * Mode values passed to retrieveDcrs, marked by RetrieveDcrMode.
     */
    int RETRIEVE_FIRST_DCR = 0;
    int RETRIEVE_MORE_DCR = 1;

    /**
     * Has no members and no value list, so it marks the parameter without limiting it to the two
     * modes.
     */
    @interface RetrieveDcrMode {
    }

    interface View extends BaseContract.View {

        void onDcrAccepted(int position);

        void onSuggestionRemoved(int position);

        void onDcrIgnored(int position);

        void onSuggestionAccepted(int position);

        void notifyDcrReceived();

        void notifySuggestionsReceived(int count, int startPosition);

        void notifySentDcrExist(boolean sentDcrExist);

        void notifyEndOfLoading();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        /**
         * In the fragment, the notify methods only record an error code for notifyEndOfLoading,
         * while the show methods display a snackbar at once.
         */
        void notifyGenericError();

        void notifyNoConnectionError();

        void notifyServerError();

        void notifyNotExistingError();

    }

    interface Presenter extends BaseContract.Presenter {

        void onDcrAccepted(String uuid);

        void onDcrRejected(String uuid);

        void askSuggestedContact(String uuid);

        void removeSuggestedContact(String uuid);

        void onProfileClicked(String uuid);

        void showMoreDcr();

        List<UserBean> getDcrs();

        List<UserBean> getSuggestions();

        void retrieveDcrs(@SuggestionsContract.RetrieveDcrMode int mode);

        void retrieveSentDcrs();

        void retrieveSuggestedContacts(boolean reset);

        boolean hasSentDcr();

        void goToGlobalSearch();

    }

    interface Router extends BaseContract.Router {

        void goToDcr(final View sharedElement);

        void goToGlobalSearch(final View sharedElement);

        void showProfile(final View sharedElement, final String uuid);
    }
}
