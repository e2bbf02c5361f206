/*
 * Groups the welcome screen's view, presenter and router types. The presenter takes button actions
 * with no arguments, and the router needs the view to navigate.
 */
package com.elrelio.phoenix.android.modules.welcome;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface WelcomeContract {

    interface View
        extends BaseContract.View {

    }

    interface Presenter
            extends BaseContract.Presenter {

        void goToSignIn();

        void goToSignUp();
    }

    interface Router
            extends BaseContract.Router {

        void goToSignIn(View view);

        void goToSignUp(View view);
    }
}
