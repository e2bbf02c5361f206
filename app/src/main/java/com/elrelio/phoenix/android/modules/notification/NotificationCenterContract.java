package com.elrelio.phoenix.android.modules.notification;

import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

/**
 * Contract of the notification center: the member's notifications, unread ones first, paged by
 * date, each opening the profile or the news it is about.
 */
public interface NotificationCenterContract {

    interface View extends BaseContract.View {

        /**
         * true shows the list, false the empty state.
         */
        void showList(boolean show);

        void showNewNotificationTitle(int count);

        void showNoNewNotificationTitle();

        void showNoNotificationTitle();

        /**
         * Appends a page: its unread notifications, then its read ones.
         */
        void showNotifications(List<NotificationBean> newList, List<NotificationBean> lastList);

        void resetRefresh();

        void showNotificationInProgress();

        void showGenericError();

        void showServerError();

        void showNotExistingError();

        void showNoConnectionError();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * before is the date of the last notification shown, 0 for the first page.
         */
        void fetchNotifications(Long before);

        void seeProfile(String id);

        void seeNews(String id);

        void markNotificationAsRead();

        /**
         * For a notification whose target the app can't open yet.
         */
        void showNotificationInProgress();
    }

    interface Router extends BaseContract.Router {

        void goToProfile(View view, String id);

        void goToNews(View view, String id);
    }
}
