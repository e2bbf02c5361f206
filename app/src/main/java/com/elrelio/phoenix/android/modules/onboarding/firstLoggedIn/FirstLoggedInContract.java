package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * Groups the presenter, router and view roles for the onboarding shown after a first sign-in.
 */
public interface FirstLoggedInContract {

    interface Presenter extends BaseContract.Presenter {
        void goToHome();
    }

    interface Router extends BaseContract.Router {
        /**
         * Takes the view so the router can reach the hosting activity.
         */
        void goToHome(final View view);
    }

    interface View extends BaseContract.View {

    }
}
