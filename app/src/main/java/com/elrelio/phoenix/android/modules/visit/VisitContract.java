/*
 * Contract for the visits screen, split into view, presenter and router roles. VisitAdapter
 * depends on the presenter side: it reads getVisits and isUserPremium and forwards taps through
 * onProfileClicked, addContact and sendMessageToUser. The view receives load results and error
 * states, and the router handles navigation to profiles, profile editing and messaging.
 */
package com.elrelio.phoenix.android.modules.visit;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.VisitBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface VisitContract {

    interface View extends BaseContract.View {
        /**
         * Reports where the visits added by the last load start and how many were added, so the
         * view can update only the new rows.
         */
        void notifyVisitsRetrieved(int positionStart, int itemCount);

        void showAddContact();

        void showNoConnectionError(boolean canReplay);

        void showServerError(boolean canReplay);

        void showNotExistingError(boolean canReplay);

        void showGenericError(boolean canReplay);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The adapter indexes this list by row position on every bind, so it must stay in step
         * with the rows the view has been notified of.
         */
        List<VisitBean> getVisits();

        int getVisitsTotal();

        void retrieveVisitProfile();

        void loadMoreVisits();

        void notifyVisitsDisplayed();

        void onProfileClicked(String memberUid);

        void addContact(String uid);

        void goToEditProfile();

        void sendMessageToUser(UserBean bean);

        boolean isUserPremium();
    }

    interface Router extends BaseContract.Router {
        void goToProfile(View v, String memberUID);

        void goToEditProfile(View v);

        void goToSendMessageToUser(View v, @NonNull String userUID);

        /**
         * Group variant: messages several users at once under the given title instead of a single
         * user.
         */
        void goToSendMessageToUser(View v, @NonNull ArrayList<String> usersUIDs, @NonNull String title);
    }
}
