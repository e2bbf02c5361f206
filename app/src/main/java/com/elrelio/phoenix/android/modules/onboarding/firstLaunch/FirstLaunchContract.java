/*
 * Declares the three first-launch roles. The presenter takes the logged-in flag and the start
 * action. The router offers two destinations, each given the view. The view adds nothing to its
 * base.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface FirstLaunchContract {

    interface Presenter extends BaseContract.Presenter {
        void goToHome();

        void setLoggedIn(boolean isLoggedIn);
    }

    interface Router extends BaseContract.Router {
        /**
         * Here View is the nested contract interface below, not an Android view.
         */
        void goToHome(final View view);

        void goToLogIn(final View view);
    }

    interface View extends BaseContract.View {

    }
}
