package com.elrelio.phoenix.android.modules.notation;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Contract of the app-rating popup and its two follow-ups: the rate dialog (for a member who likes
 * the app) and the help dialog (for one who doesn't).
 */
public interface NotationContract {

    interface View extends BaseContract.View {

        /**
         * The member has answered: the dialog closes.
         */
        void notifyEnded();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Records that the popup won't show again and opens the store.
         */
        void rateApplication();

        void notifyPopupDisplayed();

        /**
         * Records that the popup may show again later, and closes the dialog.
         */
        void showLater();

        /**
         * Records the answer and opens the page where the member can say what to improve.
         */
        void comment();

        void notifyRateDialogDisplay();

        void notifyHelpDialogDisplay();
    }

    interface Router extends BaseContract.Router {

        void rateApplication(View view);

        void leaveComment(View view);
    }
}
