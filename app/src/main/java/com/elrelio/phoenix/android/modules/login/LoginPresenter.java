/*
 * Drives a login screen: it checks the email format, then chains asynchronous use cases through
 * inner observers. The chain runs login for a token, a first account record, authentication for
 * the user profile and a full account record, and ends with a user-properties fetch and navigation
 * to onboarding or home. The observers share the presenter's fields: mEmail, mPassword and
 * mLoginToken carry data between steps, and mRetryCounter counts rejected logins.
 * mDisplayOnboarding, filled by a check started in the constructor, picks the final route. Each
 * observer touches mView only while a view is subscribed, and account type and host selection run
 * separately, updating HostSelectionInterceptor in memory and persisting the choice.
 */
package com.elrelio.phoenix.android.modules.login;

import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;
import com.elrelio.phoenix.android.domain.exception.NetworkException;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.HostSelectionInterceptor;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.analytics.userProperties.AppsFlyerUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.FirebaseUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.KruxUserProperty;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import icepick.State;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    public static final String TAG = "LoginPresenter";
    public static final String EMAIL_REGEX = "[^\\s@]+@[^\\s@]+\\.[^\\s@]+";

    /**
     * Null while no view is subscribed; subscribe sets it, unsubscribe clears it, and each
     * callback checks it before use because results can arrive after the view has gone.
     */
    public LoginContract.View mView;

    public final LoginContract.Router mRouter;
    public final IConfig mRemoteConfig;
    public final LoginUseCase mLoginUseCase;
    public final AuthenticateUseCase mAuthenticateUseCase;
    public final CreateAccountUseCase mCreateAccountUseCase;
    public final GetAccountTypeUseCase mGetAccountTypeUseCase;
    public final GetAccountLocalHostUseCase mGetAccountLocalHostUseCase;
    public final SetAccountTypeUseCase mSetAccountTypeUseCase;
    public final GetUserPropertiesUseCase mGetUserPropertiesUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    @State
    public String mEmail;
    @State
    public String mPassword;
    @State
    public int mType;
    @State
    public String mLoginToken;
    /**
     * Counts login failures that onError treats as rejected credentials. The test is equality with
     * 3, so the third counted failure routes to password recovery, while a fourth or later one
     * shows the error message again.
     */
    @State
    public int mRetryCounter;

    /**
     * Set in onViewAppeared and passed to analytics by signup; it is null if signup runs before
     * any screen has appeared.
     */
    public String mScreenName;
    /**
     * Written asynchronously by CheckHasOnboardingBeenDisplayedSubscriber and read by
     * CreateAccountSubscriber; it stays false if that check has not emitted yet or failed, which
     * routes to home.
     */
    public boolean mDisplayOnboarding;

    public LoginPresenter(final LoginContract.Router router,
                          final IConfig remoteConfig,
                          final LoginUseCase loginUseCase,
                          final AuthenticateUseCase authenticateUseCase,
                          final CreateAccountUseCase createAccountUseCase,
                          final GetAccountTypeUseCase getAccountTypeUseCase,
                          final GetAccountLocalHostUseCase getAccountLocalHostUseCase,
                          final SetAccountTypeUseCase setAccountTypeUseCase,
                          final GetUserPropertiesUseCase getUserPropertiesUseCase,
                          final CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
                          final AnalyticsManager analyticsManager,
                          final Logger logger) {
        mRouter = router;
        mRemoteConfig = remoteConfig;
        mLoginUseCase = loginUseCase;
        mAuthenticateUseCase = authenticateUseCase;
        mCreateAccountUseCase = createAccountUseCase;
        mGetAccountTypeUseCase = getAccountTypeUseCase;
        mGetAccountLocalHostUseCase = getAccountLocalHostUseCase;
        mSetAccountTypeUseCase = setAccountTypeUseCase;
        mGetUserPropertiesUseCase = getUserPropertiesUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mRetryCounter = 0;

        // The onboarding check starts at construction so that its answer is usually in
        // mDisplayOnboarding before a login chain reaches routing; nothing waits for it.
        checkHasOnboardingBeenDisplayedUseCase.execute(new CheckHasOnboardingBeenDisplayedSubscriber());
    }

    @Override
    public void onViewAppeared(CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // Stored so that later analytics events from this presenter can name the screen.
        mScreenName = screen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSignInScreen(mScreenName));
    }

    @Override
    public void goToPasswordRecovery(String email) {
        mRouter.goToPasswordRecovery(mView, email);
    }

    @Override
    public void signup() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickCreateAccountButtonEvent(mScreenName));
        mRouter.signup(mView);
    }

    @Override
    public void login(@NonNull final String email, @NonNull final String password) {
        // Stored before validation because the subscribers later build account params and log from
        // these fields rather than from the arguments, and Icepick saves them with the instance
        // state.
        mEmail = email;
        mPassword = password;
        if (isEmailValid(email)) {
            LoginUseCase.Params params = new LoginUseCase.Params(email, password);
            // Starts the chain in LoginSubscriber; the button is reset only on the error paths.
            mLoginUseCase.executeInternet(new LoginSubscriber(), params);
        } else {
            // An invalid email never reaches the network and does not count toward mRetryCounter.
            if (mView != null) {
                mView.showLoginInvalidEmail();
                mView.resetButton();
            }
        }
    }

    private boolean isEmailValid(String email) {
        return email.matches(EMAIL_REGEX);
    }

    @Override
    public void setAccountType(int type) {
        // the local host account type is set through setLocalAccount
        if (type != mType && type != LoginActivity.ACCOUNT_TYPE_LOCAL) {
            // A type equal to the current mType is ignored, so repeating a selection does not
            // rewrite storage; only non-local types reach this point, and they always carry a null
            // URL.
            mType = type;
            HostSelectionInterceptor.changeHost(type, null);
            // The host is switched in memory before persisting, so a failed save, which
            // SetAccountTypeSubscriber only logs, leaves the new host in use.
            mSetAccountTypeUseCase.execute(new SetAccountTypeSubscriber(),
                    new SetAccountTypeUseCase.Params(type, null));
        }
    }

    @Override
    public void getCurrentAccountType() {
        // The stored type is delivered to GetAccountTypeSubscriber, which updates mType, the host
        // and the view, and for the local type chains a lookup of the stored URL.
        mGetAccountTypeUseCase.execute(new GetAccountTypeSubscriber(), null);
    }

    @Override
    public void setLocalAccount(String url) {
        // The local type always goes through here, with no check against mType. A new URL has to
        // be applied even when the type is already local.
        mType = LoginActivity.ACCOUNT_TYPE_LOCAL;
        HostSelectionInterceptor.changeHost(LoginActivity.ACCOUNT_TYPE_LOCAL, url);
        // Unlike setAccountType, the URL travels with the type into the persisted params.
        mSetAccountTypeUseCase.execute(new SetAccountTypeSubscriber(), new SetAccountTypeUseCase.Params(LoginActivity.ACCOUNT_TYPE_LOCAL, url));
    }

    @Override
    public void goToWelcome() {
        mRouter.goToWelcome(mView);
    }

    @Override
    public void firstAccountClicked() {
        // The first, second and third account methods differ only in the remote config key prefix;
        // each fills email, password and environment, and does nothing without a view.
        if (mView != null) {
            mView.fillEmail(mRemoteConfig.getString("first_account_email"));
            mView.fillPassword(mRemoteConfig.getString("first_account_password"));
            mView.checkEnv(mRemoteConfig.getString("first_account_env"), mRemoteConfig.getString("first_account_env_path"));
        }
    }

    @Override
    public void secondAccountClicked() {
        if (mView != null) {
            mView.fillEmail(mRemoteConfig.getString("second_account_email"));
            mView.fillPassword(mRemoteConfig.getString("second_account_password"));
            mView.checkEnv(mRemoteConfig.getString("second_account_env"), mRemoteConfig.getString("second_account_env_path"));
        }
    }

    @Override
    public void thirdAccountClicked() {
        if (mView != null) {
            mView.fillEmail(mRemoteConfig.getString("third_account_email"));
            mView.fillPassword(mRemoteConfig.getString("third_account_password"));
            mView.checkEnv(mRemoteConfig.getString("third_account_env"), mRemoteConfig.getString("third_account_env_path"));
        }
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view of another contract is passed.
        mView = (LoginContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Cleared only when the same view unsubscribes, so a late unsubscribe from an old view
        // does not detach a newer one that has already subscribed.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    /**
     * First step of the chain: turns a login response into an account record, and maps each
     * failure category to a view message with the button reset.
     */
    public class LoginSubscriber extends InternetResourceObserver<LoginResponseBean> {
        @Override
        public void onNext(@NonNull LoginResponseBean loginResponse) {
            // An empty token ends the chain without any view update, so the button is not reset on
            // this path.
            if (!loginResponse.getToken().isEmpty()) {
                mLoginToken = loginResponse.getToken();
                // The first account record holds only email, password and the login token in the
                // sixth slot; the other text fields are empty and the last flag is false.
                // AuthenticateSubscriber later fills these in.
                mCreateAccountUseCase.execute(new CreateAccountAfterLoginSubscriber(), new CreateAccountUseCase.Params(mEmail, mPassword, "", "", "", loginResponse.getToken(), "", "", false));
            }
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error logging", new Exception("error logging", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                if (error instanceof NetworkException) {
                    final NetworkException networkException = (NetworkException) error;
                    // A 401 with a body is parsed as JSON. With message "Login email error" the
                    // unknown-email message shows and nothing is counted; any other message counts
                    // a failure. Other codes, an empty body and non-network errors also count.
                    if (networkException.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED && networkException.getBody().length() > 0) {
                        try {
                            final JSONObject jsonObject = new JSONObject(networkException.getBody());
                            if (jsonObject.getString("message").equals("Login email error")) {
                                LoginPresenter.this.mView.showLoginUnknownEmail();
                            } else {
                                mRetryCounter += 1;
                                // Example: the first two counted failures show showExceptionError,
                                // and the third opens password recovery with mEmail.
                                if (mRetryCounter == 3) {
                                    mRouter.goToPasswordRecovery(mView, mEmail);
                                } else {
                                    LoginPresenter.this.mView.showExceptionError();
                                }
                            }
                        } catch (JSONException e) {
                            // Unparsable JSON, or JSON without a message key (getString throws
                            // JSONException then), shows the error without counting a failure.
                            mLogger.error(TAG, "Error decoding body", new Exception("Error decoding body", e));
                            LoginPresenter.this.mView.showExceptionError();
                        }
                    } else {
                        mRetryCounter += 1;
                        if (mRetryCounter == 3) {
                            mRouter.goToPasswordRecovery(mView, mEmail);
                        } else {
                            LoginPresenter.this.mView.showExceptionError();
                        }
                    }
                } else {
                    mRetryCounter += 1;
                    if (mRetryCounter == 3) {
                        mRouter.goToPasswordRecovery(mView, mEmail);
                    } else {
                        LoginPresenter.this.mView.showExceptionError();
                    }
                }
            }
        }

        @Override
        public void onNoConnectionError() {
            // The categorized failures below only reset the button and show a message; none of
            // them changes mRetryCounter.
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                LoginPresenter.this.mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error logging", new Exception("error logging", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                LoginPresenter.this.mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                LoginPresenter.this.mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error logging", new Exception("error logging", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                LoginPresenter.this.mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.resetButton();
                LoginPresenter.this.mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            //nothing to do
        }
    }

    /**
     * Second step: a true result reports success and starts authentication with the stored login
     * token; false is only logged, leaving the view as it is.
     */
    public class CreateAccountAfterLoginSubscriber extends ResourceObserver<Boolean> {

        @Override
        public void onNext(@NonNull Boolean isCreated) {
            if (isCreated) {
                if (LoginPresenter.this.mView != null) {
                    LoginPresenter.this.mView.loginSuccess();
                }
                // Authentication starts even without a view, so the chain can still store the
                // account.
                mAuthenticateUseCase.executeInternet(new AuthenticateSubscriber(), mLoginToken);
            } else {
                mLogger.error(TAG, "Error create account", new Throwable("Error create account"));
            }
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error create account", new Exception("Error create account", error));
        }

        @Override
        public void onComplete() {
            //nothing to do
        }
    }

    /**
     * Third step: with a non-empty token, builds the full account from the returned user and saves
     * it. Its failure handlers show messages but, unlike LoginSubscriber, never reset the button.
     */
    public class AuthenticateSubscriber extends InternetResourceObserver<AuthenticateResponseBean> {
        @Override
        public void onNext(@NonNull AuthenticateResponseBean authenticateResponse) {
            // A null and an empty token are both treated as failure with a generic error.
            if (authenticateResponse.getToken() != null && !authenticateResponse.getToken().isEmpty()) {
                mLogger.info("USER_EMAIL", mEmail);
                mLogger.info("USER_UUID", authenticateResponse.getUser().getUuid());

                // Same use case as the first record, now with names, avatar, both tokens, UUID and
                // premium flag; the positional order must match CreateAccountUseCase.Params.
                CreateAccountUseCase.Params params = new CreateAccountUseCase.Params(
                        mEmail, mPassword,
                        authenticateResponse.getUser().getFirstName(),
                        authenticateResponse.getUser().getLastName(),
                        authenticateResponse.getUser().getAvatarUrl(),
                        mLoginToken, authenticateResponse.getToken(),
                        authenticateResponse.getUser().getUuid(),
                        authenticateResponse.getUser().isPremium());
                mCreateAccountUseCase.execute(new CreateAccountSubscriber(), params);
                // These application-wide values are set right after account creation is started,
                // without waiting for it to finish.
                ElrelioApplication.setContactsCount(authenticateResponse.getUser().getContactsCount());
                ElrelioApplication.setProfileCompletePossibilities(authenticateResponse.getProfileCompletePossibilities());
            } else {
                if (LoginPresenter.this.mView != null) {
                    LoginPresenter.this.mView.showGenericError();
                }
            }
        }

        @Override
        public void onNoConnectionError() {
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error trying to authenticate", new Exception("error trying to authenticate", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showNotExistingError();
            }
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error trying to authenticate", new Exception("error trying to authenticate", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showGenericError();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable error) {
            mLogger.debug(TAG, "email: " + mEmail);
            mLogger.error(TAG, "error trying to authenticate", new Exception("error trying to authenticate", error));
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (LoginPresenter.this.mView != null) {
                LoginPresenter.this.mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            //nothing to do
        }
    }

    /**
     * Final step: routing happens in onComplete, so the Boolean emitted to onNext is ignored and
     * an error, which ends in onError, skips routing.
     */
    public class CreateAccountSubscriber extends ResourceObserver<Boolean> {
        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error create account", new Exception("Error create account", error));
        }

        @Override
        public void onComplete() {
            // User properties and the sign-in event are sent even without a view; only the
            // navigation needs one.
            mGetUserPropertiesUseCase.executeInternet(new GetUserPropertiesSubscriber(), null);
            mAnalyticsManager.trackEvent(AnalyticsEventManager.signInEvent());
            if (LoginPresenter.this.mView != null){
                // True only when the onboarding check reported it had not been displayed; then the
                // first-login route opens instead of home.
                if (mDisplayOnboarding) {
                    mRouter.showFirstLoggedIn(mView);
                }
                else {
                    mRouter.showHome(mView);
                }
            }
        }

        @Override
        public void onNext(@NonNull Boolean isCreated) {
            //nothing to do
        }
    }

    /**
     * Only failures are logged; the callers have already changed mType and the host before
     * persisting.
     */
    public class SetAccountTypeSubscriber extends ResourceObserver<Void> {

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error SetAccountTypeSubscriber", new Exception("Error SetAccountTypeSubscriber", error));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(@NonNull Void aVoid) {

        }
    }

    /**
     * Restores the saved account type and applies its host. The local type needs the stored URL as well,
     * which GetLocalHostSubscriber loads next and then applies.
     */
    public class GetAccountTypeSubscriber extends ResourceObserver<Integer> {
        @Override
        public void onNext(@NonNull Integer type) {
            // mType is updated from storage so setAccountType compares new choices against the
            // persisted type.
            mType = type;
            // The host is first set with a null URL for the local type. The real URL arrives afterwards
            // from GetLocalHostSubscriber.
            HostSelectionInterceptor.changeHost(type, null);
            if (mView != null) {
                mView.setCurrentAccountType(type);
            }
            if (type == LoginActivity.ACCOUNT_TYPE_LOCAL) {
                mGetAccountLocalHostUseCase.execute(new GetLocalHostSubscriber(), null);
            }
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error GetAccountTypeSubscriber", new Exception("Error GetAccountTypeSubscriber", error));
        }

        @Override
        public void onComplete() {
        }
    }

    public class GetLocalHostSubscriber extends ResourceObserver<String> {

        @Override
        public void onNext(@NonNull String host) {
            // The stored URL replaces the null one set by GetAccountTypeSubscriber, whether or not
            // a view is attached; only the log and the view update need a view.
            HostSelectionInterceptor.changeHost(LoginActivity.ACCOUNT_TYPE_LOCAL, host);
            if (mView != null) {
                mLogger.debug(TAG, "host: " + host);
                mView.setLocalHost(host);
            }
        }

        @Override
        public void onError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error GetLocalHostSubscriber", new Exception("Error GetLocalHostSubscriber", error));
        }

        @Override
        public void onComplete() {
            //nothing to do
        }
    }

    /**
     * Runs after the account is stored. Its failures are only logged or ignored and do not change
     * what the user sees.
     */
    public class GetUserPropertiesSubscriber extends InternetResourceObserver<UserPropertiesBean> {

        @Override
        public void onNext(UserPropertiesBean response) {
            // Each of the three maps may be null and is then skipped; each entry becomes one
            // property of the matching type, so a map {"k":"v"} yields one
            // AppsFlyerUserProperty("k", "v").
            if (response.getAppsFlyerProperties() != null) {
                Map<String, String> properties = response.getAppsFlyerProperties();
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    mAnalyticsManager.updateUserProperty(new AppsFlyerUserProperty(entry.getKey(), entry.getValue()));
                }
            }

            if (response.getFirebaseProperties() != null) {
                Map<String, String> properties = response.getFirebaseProperties();
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    mAnalyticsManager.updateUserProperty(new FirebaseUserProperty(entry.getKey(), entry.getValue()));
                }
            }

            if (response.getKruxProperties() != null) {
                Map<String, String> properties = response.getKruxProperties();
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    mAnalyticsManager.updateUserProperty(new KruxUserProperty(entry.getKey(), entry.getValue()));
                }
            }
        }

        @Override
        public void onNoConnectionError() {
            // Nothing to do.
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", error));
        }

        @Override
        public void onNotExistingError() {
            mLogger.debug(TAG, "error on getting UserProperties");
        }

        @Override
        public void onError(Throwable error) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", error));
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", error));
        }

        @Override
        public void onTimeoutError() {
            // Nothing to do.
        }

        @Override
        public void onComplete() {

        }
    }

    public class CheckHasOnboardingBeenDisplayedSubscriber extends ResourceObserver<Boolean> {
        @Override
        public void onNext(Boolean hasOnboardingBeenDisplayed) {
            // Inverted: a check that reports true means no onboarding. If this never emits, the
            // field stays false and routing goes to home.
            mDisplayOnboarding = !hasOnboardingBeenDisplayed;
        }

        @Override
        public void onError(Throwable error) {
            mLogger.error(TAG, "Error checking for first launch", new Exception("Error checking for first launch", error));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }
}
