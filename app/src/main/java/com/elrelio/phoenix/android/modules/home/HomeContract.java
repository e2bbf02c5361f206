package com.elrelio.phoenix.android.modules.home;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the home shell: its five tabs, the member's picture, the notification and message
 * counters, the search field and the update popup.
 */
public interface HomeContract {

    interface View extends BaseContract.View {

        /**
         * picture is a URL string, parsed into a Uri by the view.
         */
        void updateProfilePicture(String picture);

        void updatePicture(String picture);

        /**
         * The counters changed: the view reads them again from the presenter.
         */
        void updateCounts();

        void displayUpdatePopUp();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Shows the update popup when remote config names a newer version than versionCode, at
         * most once per waiting period.
         */
        void checkAppVersion(long versionCode);

        /**
         * Reads the signed-in account (for its picture and id), then the counters.
         */
        void fetchAccount();

        int getMessageCount();

        int getNotificationCount();

        void navigateToProfile(String context);

        void navigateToChatSearch();

        void navigateToNotificationCenter();

        /**
         * context is the analytics name of the tab the search starts from, page its index.
         */
        void navigateToSearch(String context, int page);

        void navigateToStore();
    }

    interface Router extends BaseContract.Router {

        void navigateToProfile(View view, String uuid);

        void navigateToChatSearch(View view);

        void navigateToNotificationCenter(View view);

        void navigateToSearch(View view, int page);

        void navigateToStore(View view);
    }
}
