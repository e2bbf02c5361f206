/*
 * Defines the three roles of the password-forgotten screen: the view shows outcomes and toggles
 * its send button, the presenter checks and submits an email, and the router moves on to login.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface PasswordForgottenContract {

    interface View extends BaseContract.View {

        void showEmailHasBeenSent(String email);

        void showEmailNotValid();

        void disableSendButton();

        void enableSendButton();

        void showGenericError();

        void showNotExistingError();

        void showNoConnectionError();

        void showServerError();

    }

    interface Presenter extends BaseContract.Presenter {

        void retrievePasswordWithEmail(String email);

        void redirectToLogin(boolean fromResume);

    }

    interface Router extends BaseContract.Router {

        /**
         * fromResume tells the router whether the view is resuming, so a navigation it deferred
         * earlier can be retried then.
         */
        void tryReplaceByLogin(View view, boolean fromResume);

    }

}
