/*
 * Sets out the three roles of the splash screen. The view reports loading, waiting and network
 * errors, the presenter holds the next-screen choice and drives launch, and the router opens each
 * destination for a given view. Screen keys and login error codes are constants on Presenter.
 */
package com.elrelio.phoenix.android.modules.splash;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface SplashContract {

    interface View extends BaseContract.View {
        void notifyLoadingDone();
        void notifyWaiting();
        void notifyNetworkError();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Keys for setNextScreen. SplashActivity maps URI hosts to them, so host network with path
         * dcr/pending becomes HOME_NETWORK, whose value is "home_contacts".
         */
        String HOME_COMPANY = "home_company";
        String HOME_JOBS = "home_jobs";
        String HOME_NETWORK = "home_contacts";
        String MY_PROFILE = "my_profile";
        String PROFILE = "member_profile";
        String PUBLISH = "publish";
        String VISITS = "visits";

        void launch();
        void loadNextScreen();
        /**
         * The params follow the key. Home and visits keys take none, PROFILE takes a member id,
         * and PUBLISH takes content, MIME type and action, as SplashActivity calls it.
         */
        void setNextScreen(String screen, Object... params);
        void setDataDir(String dataDir);
        void handleBatchCustomPayload(Intent intent);

        /**
         * Ten plain int codes, 0 through 9, all distinct. A new code must take an unused value,
         * because nothing else enforces this.
         */
        int LOGIN_ERROR_NO_ACCOUNT = 0;
        int LOGIN_ERROR_ACCOUNT_NOT_RETRIEVED = 1;
        int LOGIN_ERROR_NO_AUTHENTICATION_TOKEN = 2;
        int LOGIN_ERROR_MIGRATION = 3;
        int LOGIN_ERROR_NETWORK_ERROR = 4;
        int LOGIN_ERROR_UNKNOWN_ERROR = 5;
        int LOGIN_ERROR_ACCOUNT_UPDATE = 6;
        int LOGIN_ERROR_NO_CONNECTION = 7;
        int LOGIN_ERROR_MIGRATION_NO_TOKEN = 8;
        int LOGIN_ERROR_EXPIRED_LOGIN_TOKEN = 9;
    }

    interface Router {
        void showLogIn(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
        void showWelcomePhoenix(com.elrelio.phoenix.android.modules.splash.SplashContract.View view, boolean isLoggedIn);
        void showHome(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
        void showProfile(com.elrelio.phoenix.android.modules.splash.SplashContract.View view, String memberId);
        /**
         * Typed as Object because PUBLISH content may be shared text or a stream Parcelable.
         */
        void showPublish(com.elrelio.phoenix.android.modules.splash.SplashContract.View view, Object extraText, Object type, Object action);
        void showVisits(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
        void showHomeJobs(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
        void showHomeNetwork(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
        void showHomeCompanies(com.elrelio.phoenix.android.modules.splash.SplashContract.View view);
    }
}
