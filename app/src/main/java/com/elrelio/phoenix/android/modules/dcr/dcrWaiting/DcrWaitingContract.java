/*
 * Defines the three roles of the waiting DCR screen. The view reacts to list changes and errors,
 * the router opens the profile and search screens, and the presenter owns the list and handles
 * user actions. Each error method takes an isInFallback flag, which the fragment uses to choose a
 * full-screen error over a short snackbar.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface DcrWaitingContract {

    interface View extends BaseContract.View {

        void notifyDcrAccepted(final int position);

        void notifyDcrIgnored(final int position);

        /**
         * start and end describe the newly added items; the fragment treats both being zero as an
         * empty list, and start zero as a full reload.
         */
        void notifyDcrsRecieved(final int start,
                                final int end,
                                final boolean isFinished);

        void notifyErrorRecievingDcrs();

        void showGenericError(final boolean isInFallback);

        void showNoConnectionError(final boolean isInFallback);

        void showServerError(final boolean isInFallback);

        void showNotExistingError(final boolean isInFallback);
    }

    interface Router extends BaseContract.Router {

        void showProfile(@NonNull final View view,
                         @NonNull final String uuid);

        void goToSearch(@NonNull final View view);
    }

    interface Presenter extends BaseContract.Presenter {

        void onProfileClicked(@NonNull final String uuid);

        List<UserBean> getDcrs();

        void acceptDcr(@NonNull final UserBean userBean);

        void rejectDcr(@NonNull final UserBean userBean);

        void goToSearch();

        void refresh();

        void retrieveDcr();
    }
}
