package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * Contract tying the sent DCR list presenter, its fragment view and router together.
 */
public interface DcrSentContract {
    /**
     * The presenter owns the DCR list; the adapter reads getDcrs directly, so each change to it
     * must be followed by a matching view notification.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * Retrieve DCR
         */
        void retrieveSentDcr();

        /**
         * Refresh DCR's list
         */
        void refresh();

        /**
         * Get the list of DCR's User
         * @return A list of user bean
         */
        List<UserBean> getDcrs();

        /**
         * User clicks on one DCR
         *
         * @param accountUuid the user targetted by the dcr
         */
        void onProfileClicked(String accountUuid);

        /**
         * User cancels one DCR
         *
         * @param accountUuid the user targetted by the dcr
         */
        void onDcrRequestCancel(String accountUuid);

        /**
         * User clicks on the contact suggestion button directing to the search page
         */
        void goToSearch();
    }

    /**
     * View callbacks that tell the screen when loading, paging or errors finish.
     */
    interface View extends BaseContract.View {
        /**
         * Show the global loading status, can eventually show a fallback
         * @param complete boolean indicating if we reached the end of the list
         * @param start the index at which we inserted previous items in the list
         * @param size the number of items inserted in the list
         */
        void showDcrContactSent(boolean complete, int start, int size);

        /**
         * Show a generic error. In case it occured during loading, the presenter might want to
         * show a fallback.
         * @param fallback whether or not we show a fallback
         */
        void showGenericError(boolean fallback);

        /**
         * Show a no connection error. In case it occured during loading, the presenter might want to
         * show a fallback.
         * @param fallback whether or not we show a fallback
         */
        void showNoConnectionError(boolean fallback);

        /**
         * Show server error. In case it occured during loading, the presenter might want to
         * show a fallback.
         * @param fallback whether or not we show a fallback
         */
        void showServerError(boolean fallback);

        /**
         * Show a does-not-exist error.
         * In case it occured during loading, the presenter might want to show a fallback.
         * @param fallback whether or not we show a fallback
         */
        void showNotExistingError(boolean fallback);

        /**
         * Notify that something went wrong, once the backend has returned us the info back, notify
         * the view so that it can stop the loader
         */
        void notifyErrorRecievingDcrs();

        /**
         * Notify the view that items at specifying positions have been removed
         *
         * @param position  first affected position
         * @param size      number of affected items
         */
        void notifyItemsRemoved(int position, final int size);
    }

    /**
     * Navigation from the sent DCR screen, with the contract view as host.
     */
    interface Router extends BaseContract.Router {
        /**
         * Show profile contact page
         *
         * @param view        host view
         * @param accountUuid account's UUID
         */
        void showProfile(View view, final String accountUuid);

        /**
         * Redirect the user to the search page
         *
         * @param view       view which wants to go to the search page
         */
        void goToSearch(View view);
    }
}
