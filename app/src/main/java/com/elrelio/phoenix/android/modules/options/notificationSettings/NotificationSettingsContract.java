package com.elrelio.phoenix.android.modules.options.notificationSettings;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationSettingsBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface NotificationSettingsContract {

    /**
     * The view side of the screen; it gets told about request completion, errors and single-row
     * updates.
     */
    interface View extends BaseContract.View {
        /**
         * Notifies requests finished.
         */
        void notifyRequestFinished();

        /**
         * Shows a no connection error (Full screen error or SnackBar)
         * @param isFullScreen if full screen error is shown
         */
        void showNoConnectionError(boolean isFullScreen);

        /**
         * Shows a server error (Full screen error or SnackBar)
         * @param isFullScreen if full screen error is shown
         */
        void showServerError(boolean isFullScreen);

        /**
         * Shows a not existing error (Full screen error or SnackBar)
         * @param isFullScreen if full screen error is shown
         */
        void showNotExistingError(boolean isFullScreen);

        /**
         * Shows a generic error (Full screen error or SnackBar)
         * @param isFullScreen if full screen error is shown
         */
        void showGenericError(boolean isFullScreen);

        /**
         * Notifies that data set changed at position index
         * @param index the position of the adapter to change
         */
        void refreshItemAt(int index);

    }

    /**
     * The presenter owns the settings list that the adapter reads directly by position.
     */
    interface Presenter extends BaseContract.Presenter {
        /**
         * Gets the notification settings list bean to display
         * @return ListBean of NotificationSettingsBean
         */
        ListBean<NotificationSettingsBean> getNotificationSettingsListBean();

        /**
         * Fetches the notification settings list to display
         */
        void fetchNotificationsList();

        /**
         * update an notification setting
         * @param isEnabled if it is enabled or not
         * @param index the position of the notification to enable/disable
         */
        void enableNotification(boolean isEnabled, int index);
    }
}
