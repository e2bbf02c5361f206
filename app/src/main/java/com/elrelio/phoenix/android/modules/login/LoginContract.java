/*
 * Declares the login screen's contract in three parts: View is what the presenter updates, Router
 * performs navigation away from the screen, and Presenter receives the user's actions. Each Router
 * method takes the View as its root argument.
 */
package com.elrelio.phoenix.android.modules.login;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.View {
        void loginSuccess();
        void resetButton();
        void showExceptionError();
        void showServerError();
        void showNoConnectionError();
        void showNotExistingError();
        void showGenericError();
        void showLoginInvalidEmail();
        void showLoginUnknownEmail();
        void fillEmail(String email);
        void fillPassword(String password);
        void checkEnv(String value, String localhost);
        void setCurrentAccountType(int accountType);
        void setLocalHost(String localHost);
    }

    interface Router extends BaseContract.Router {
        /**
         * View here is LoginContract.View, the nested interface, not the Android widget class,
         * because the name is resolved inside LoginContract.
         */
        void showFirstLoggedIn(View root);
        void showHome(View root);
        void signup(View root);
        /**
         * Unlike the other routes, password recovery also receives a login string alongside the
         * root.
         */
        void goToPasswordRecovery(View root, String login);
        void goToWelcome(View root);
    }

    interface Presenter extends BaseContract.Presenter {
        void login(String email, String password);
        void goToPasswordRecovery(String email);
        void goToWelcome();
        void signup();
        void getCurrentAccountType();
        /**
         * Takes one of LoginActivity's ACCOUNT_TYPE_ constants.
         */
        void setAccountType(int accountType);
        void setLocalAccount(String host);
        void secondAccountClicked();
        void thirdAccountClicked();
        void firstAccountClicked();
    }
}
