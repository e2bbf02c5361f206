/*
 * Runs the splash screen's startup sequence. launch() loads remote configuration, checks whether
 * onboarding was shown, then looks up the stored account. It either authenticates the account's
 * login token or, when there is none, tries a flagship token through LoginWithFlagshipUseCase.
 * Each step is an asynchronous use case whose inner subscriber starts the next step, so control
 * passes from subscriber to subscriber until onLogInSuccess or onLogInError settles the outcome.
 * Those two methods set the shared mLoggedIn and mIsStarted flags and notify the view.
 * loadNextScreen then combines mDisplayOnboarding, mLoggedIn and the key from setNextScreen to
 * pick the route.
 */
package com.elrelio.phoenix.android.modules.splash;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.AuthenticateResponseBean;
import com.elrelio.phoenix.android.domain.bean.LoginResponseBean;
import com.elrelio.phoenix.android.domain.bean.UserPropertiesBean;
import com.elrelio.phoenix.android.domain.bus.InternetRxBus;
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.NotationPopupCountDownTimer;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.analytics.userProperties.AppsFlyerUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.FirebaseUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.GlobalUserProperty;
import com.elrelio.phoenix.android.utils.analytics.userProperties.KruxUserProperty;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.util.Map;
import java.util.Objects;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    public static final String TAG = "SplashPresenter";
    /**
     * Remote config key read by ManageNotationPopupSubscriber; its long value is cast to int and
     * passed to the popup countdown timer.
     */
    public static final String KEY_NOTATION_TIME_BEFORE_POPUP = "notation_time_before_popup";
    /**
     * This key and the two that follow are remote config keys read by manageNotation. Each long
     * value is cast to int, so a value outside int range wraps.
     */
    public static final String KEY_CONFIG_NB_DAYS = "notation_nb_days";
    public static final String KEY_CONFIG_NB_DAYS_ELSE = "notation_nb_days_else";
    public static final String KEY_CONFIG_NB_CONNECTIONS = "notation_nb_connections";
    public final SplashContract.Router mRouter;
    public final GetAccountUseCase mGetAccountUseCase;
    public final AuthenticateUseCase mAuthenticateUseCase;
    public final SetAccountLoginTokenUseCase mSetAccountLoginTokenUseCase;
    public final GetFlagshipTokenUseCase mGetFlagshipTokenUseCase;
    public final ClearFlagshipTokenUseCase mClearFlagshipTokenUseCase;
    public final LoginWithFlagshipUseCase mLoginWithFlagshipUseCase;
    public final CreateAccountUseCase mCreateAccountUseCase;
    public final GetUserPropertiesUseCase mGetUserPropertiesUseCase;
    public final GetAdvertisingIdUseCase mGetAdvertisingIdUseCase;
    public final CheckHasOnboardingBeenDisplayedUseCase mCheckHasOnboardingBeenDisplayedUseCase;
    public final ReportThirdLaunchToAppsFlyerUseCase mReportThirdLaunchToAppsFlyerUseCase;
    public final ManageNotationPopupUseCase mManageNotationPopupUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final IConfig mRemoteConfig;
    public final Logger mLogger;
    /**
     * Injected composite that holds the connectivity subscription from waitForConnection. It is
     * cleared after a retry and disposed in unsubscribe.
     */
    public CompositeDisposable mBusDisposable;
    /**
     * Nonblank token collected by GetFlagshipTokenSubscriber; null means none was found.
     * LoginSubscriber sets it back to null once the flagship login succeeds.
     */
    public String mFlagshipToken;
    /**
     * Set by subscribe and nulled by unsubscribe. The login callbacks check it for null because
     * they can finish after the view is gone; loadNextScreen passes it to the router unchecked.
     */
    public SplashContract.View mView;
    /**
     * Account from the last AccountSubscriber emission. AuthenticateSubscriber and the my_profile
     * route read its fields, so both rely on a lookup having emitted first.
     */
    public AccountBean mAccount;
    /**
     * Route key and arguments from setNextScreen. How many arguments are needed depends on the
     * key, as loadNextScreen shows.
     */
    public String mNextScreen;
    public Object[] mNextScreenParams;
    /**
     * True when the onboarding check reports that onboarding has not been shown yet.
     * loadNextScreen gives it priority over every other route.
     */
    public boolean mDisplayOnboarding;
    /**
     * Guards launch against re-entry. It is set when a launch begins and reset by onLogInSuccess
     * and by most onLogInError codes, but codes 4 and 7 leave it set.
     */
    public boolean mIsStarted;
    /**
     * Outcome of the login flow, read by loadNextScreen and also passed to the onboarding route.
     */
    public boolean mLoggedIn;
    /**
     * App data directory from setDataDir, under which LoginSubscriber deletes files. It must be
     * set before a flagship login succeeds, otherwise the built paths begin with the string
     * "null".
     */
    public String mDataPath;

    public SplashPresenter(SplashContract.Router router, GetAccountUseCase accountUseCase,
                           AuthenticateUseCase authenticateUseCase,
                           SetAccountLoginTokenUseCase setAccountLoginTokenUseCase,
                           GetFlagshipTokenUseCase getFlagshipTokenUseCase,
                           ClearFlagshipTokenUseCase clearFlagshipTokenUseCase,
                           LoginWithFlagshipUseCase loginWithFlagshipUseCase,
                           CreateAccountUseCase createAccountUseCase,
                           GetUserPropertiesUseCase getUserPropertiesUseCase,
                           GetAdvertisingIdUseCase getAdvertisingIdUseCase,
                           CheckHasOnboardingBeenDisplayedUseCase checkHasOnboardingBeenDisplayedUseCase,
                           ReportThirdLaunchToAppsFlyerUseCase reportThirdLaunchToAppsFlyerUseCase,
                           ManageNotationPopupUseCase manageNotationPopupUseCase,
                           AnalyticsManager analyticsManager,
                           IConfig remoteConfig,
                           CompositeDisposable compositeDisposable,
                           Logger logger) {
        mRouter = router;
        mGetAccountUseCase = accountUseCase;
        mAuthenticateUseCase = authenticateUseCase;
        mSetAccountLoginTokenUseCase = setAccountLoginTokenUseCase;
        mGetFlagshipTokenUseCase = getFlagshipTokenUseCase;
        mClearFlagshipTokenUseCase = clearFlagshipTokenUseCase;
        mLoginWithFlagshipUseCase = loginWithFlagshipUseCase;
        mCreateAccountUseCase = createAccountUseCase;
        mGetUserPropertiesUseCase = getUserPropertiesUseCase;
        mGetAdvertisingIdUseCase = getAdvertisingIdUseCase;
        mCheckHasOnboardingBeenDisplayedUseCase = checkHasOnboardingBeenDisplayedUseCase;
        mReportThirdLaunchToAppsFlyerUseCase = reportThirdLaunchToAppsFlyerUseCase;
        mManageNotationPopupUseCase = manageNotationPopupUseCase;
        mAnalyticsManager = analyticsManager;
        mRemoteConfig = remoteConfig;
        mLogger = logger;

        // The composite is injected rather than created here, and the same instance lives as long
        // as the presenter. Once unsubscribe disposes it, RxJava disposes anything added later at
        // once, so waitForConnection then has no effect.
        mBusDisposable = compositeDisposable;

        // All flags start false and no flagship token is known until the flow fills them in.
        mDisplayOnboarding = false;
        mIsStarted = false;
        mLoggedIn = false;
        mFlagshipToken = null;
    }

    @Override
    public void handleBatchCustomPayload(Intent intent) {
        // When the intent carries no such bundle, the push is simply not tracked.
        Bundle payload = intent.getBundleExtra("batchPushPayload");
        if (payload != null) {
            try {
                // A missing aps string makes requireNonNull throw NullPointerException. A missing
                // utm key makes root.get return null, so getAsString throws the same exception.
                // Both land in the catch below and the launch continues untracked.
                JsonObject root = new JsonParser().parse(Objects.requireNonNull(payload.getString("aps"))).getAsJsonObject();
                String utmCampaign = root.get("utm_campaign").getAsString();
                String utmSource = root.get("utm_source").getAsString();
                String utmMedium = root.get("utm_medium").getAsString();
                // Tracking needs all three values nonblank. For example, campaign "spring", source
                // "push" and an empty medium record nothing. When all are present, the campaign is
                // set first, then the event and the GA event are sent.
                if (!StringUtils.isBlank(utmCampaign) && !StringUtils.isBlank(utmSource) && !StringUtils.isBlank(utmMedium)) {
                    mAnalyticsManager.setCampaign(utmCampaign);
                    mAnalyticsManager.trackEvent(AnalyticsEventManager.pushNotifEvent(utmCampaign, utmSource, utmMedium));
                    mAnalyticsManager.trackEventWithGA("notification", utmCampaign, utmSource, utmMedium, null, null);
                }
            } catch (NullPointerException | JsonParseException e) {
                /* Do nothing, continue the flow */
            }
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (SplashContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // The view is cleared only if the caller is the one held, so a late unsubscribe from an
        // old view does not drop a newer one. The composite is disposed either way.
        if (mView.equals(view)) {
            mView = null;
        }
        mBusDisposable.dispose();
    }

    @Override
    public void launch() {
        // The flow runs once per start; a call made while it is still running is ignored until a
        // login outcome resets mIsStarted.
        if (!mIsStarted) {
            mReportThirdLaunchToAppsFlyerUseCase.execute(new AppsFlyerSubscriber());
            mIsStarted = true;
            // The advertising id fetch runs alongside the flow. Its subscriber only updates a user
            // property and never affects login.
            mGetAdvertisingIdUseCase.executeInternet(new GetAdvertisingIdSubscriber());
            // Setup the RemoteConfig
            mRemoteConfig.setGlobalDefaultValues();
            // Activate last fetched RemoteConfig
            mRemoteConfig.activateFetched();
            // Fetch the last config, then launch the app with it
            mRemoteConfig.fetch(new IConfig.FetchErrorCallBack() {
                @Override
                public void onSuccess() {
                    // Success, error and timeout all continue the same way, so startup never
                    // stalls on the remote config fetch.
                    checkFirstLaunch();
                }

                @Override
                public void onError() {
                    checkFirstLaunch();
                }

                @Override
                public void onTimeOut() {
                    checkFirstLaunch();
                }
            });
        }
    }

    public void checkFirstLaunch() {
        // Entry into the login chain. The subscriber records whether onboarding is due and then
        // starts the account lookup.
        mCheckHasOnboardingBeenDisplayedUseCase.execute(new CheckHasOnboardingBeenDisplayedSubscriber());
    }

    public void checkForFlagshipUpdate() {
        // Reached only when the stored account has no login token. GetFlagshipTokenSubscriber then
        // chooses between a flagship login and error code 8.
        mLogger.debug(TAG, "Path: " + mDataPath);
        mGetFlagshipTokenUseCase.execute(new GetFlagshipTokenSubscriber());
    }

    @Override
    public void setDataDir(String path) {
        mDataPath = path;
    }

    @Override
    public void loadNextScreen() {
        // Onboarding outranks login state, and the welcome route receives mLoggedIn.
        if (mDisplayOnboarding) {
            mRouter.showWelcomePhoenix(mView, mLoggedIn);
        } else if (mLoggedIn) {
            // A key stored by setNextScreen picks a specific screen. Only the home routes, reached
            // by an unknown key or no key, also run manageNotation.
            if (!StringUtils.isBlank(mNextScreen)) {
                switch (mNextScreen) {
                    case "home_contacts":
                        mRouter.showHomeNetwork(mView);
                        break;
                    case "home_company":
                        mRouter.showHomeCompanies(mView);
                        break;
                    case "home_jobs":
                        mRouter.showHomeJobs(mView);
                        break;
                    case "visits":
                        mRouter.showVisits(mView);
                        break;
                    case "my_profile":
                        // Uses the stored account's uuid, so mAccount must be non-null; after an
                        // offline success it is the account from the lookup.
                        mRouter.showProfile(mView, mAccount.getUuid());
                        break;
                    case "member_profile":
                        // member_profile expects a String uuid at index 0. A non-String value
                        // throws ClassCastException, and an empty params array throws
                        // ArrayIndexOutOfBoundsException.
                        mRouter.showProfile(mView, (String) mNextScreenParams[0]);
                        break;
                    case "publish":
                        // publish needs at least three arguments, which are passed through uncast
                        // and in order.
                        mRouter.showPublish(mView, mNextScreenParams[0], mNextScreenParams[1], mNextScreenParams[2]);
                        break;
                    // An unrecognised key behaves exactly like having no key.
                    default:
                        manageNotation();
                        mRouter.showHome(mView);
                        break;
                }
            } else {
                manageNotation();
                mRouter.showHome(mView);
            }
        } else {
            mRouter.showLogIn(mView);
        }
    }

    public void manageNotation() {
        // Each config long is cast to int before building Params. For example, values 3, 30 and 7
        // for connections, days and days-else give Params(3, 30, 7) in that order.
        int nbConnections = (int) mRemoteConfig.getLong(KEY_CONFIG_NB_CONNECTIONS);
        int nbDaysToSnooze = (int) mRemoteConfig.getLong(KEY_CONFIG_NB_DAYS);
        int nbDaysElseToSnooze = (int) mRemoteConfig.getLong(KEY_CONFIG_NB_DAYS_ELSE);
        mManageNotationPopupUseCase.execute(new ManageNotationPopupSubscriber(), new ManageNotationPopupUseCase.Params(nbConnections, nbDaysToSnooze, nbDaysElseToSnooze));
    }

    @Override
    public void setNextScreen(String key, Object... params) {
        // Keeps the varargs array as given. loadNextScreen indexes into it later, so callers must
        // pass the arguments the key expects.
        mNextScreen = key;
        mNextScreenParams = params;
    }

    /**
     * Retries the account lookup on the first connected event. The composite is cleared right
     * after, so the retry happens at most once per subscription, and any other disposable in
     * mBusDisposable is disposed with it; a later wait can still add its own.
     */
    public void waitForConnection() {
        mBusDisposable.add(
                InternetRxBus.getInstance().getObservable()
                        .subscribe(internetEvent -> {
                            if (internetEvent.isConnected()) {
                                mGetAccountUseCase.execute(new AccountSubscriber());
                                mBusDisposable.clear();
                            }
                        }, Functions.emptyConsumer())
        );
    }

    public void onLogInSuccess() {
        // User properties are fetched in the background; their outcome does not change the login
        // result.
        mGetUserPropertiesUseCase.executeInternet(new GetUserPropertiesSubscriber());
        mLoggedIn = true;
        if (mView != null) {
            mView.notifyLoadingDone();
        }
        // Resetting mIsStarted lets a later launch() run the whole flow again.
        mIsStarted = false;
    }

    public void onLogInError(int code) {
        // Codes come from the subscribers below: 0 no stored account, 1 account lookup failed, 2
        // empty auth token, 3 flagship login or token step failed, 4 auth server or request error,
        // 5 other auth error, 6 account creation failed, 7 no connection during flagship login, 8
        // no flagship token, 9 auth not-existing error.
        switch (code) {
            // These codes act exactly like the default branch, which also takes 2, 5 and 6: logged
            // out, loading done, flow re-armed.
            case 0:
            case 1:
            case 3:
            case 8:
            case 9:
                mLoggedIn = false;
                if (mView != null) {
                    mView.notifyLoadingDone();
                }
                mIsStarted = false;
                break;
            // Only the view is told. mLoggedIn and mIsStarted keep their values, so
            // notifyLoadingDone is not sent and launch stays blocked.
            case 4:
                // Network error
                if (mView != null) {
                    mView.notifyNetworkError();
                }
                break;
            case 7:
                // No connection: wait for it, then retry
                if (mView != null) {
                    mView.notifyWaiting();
                }
                // The retry restarts from the account lookup, not from the flagship login itself.
                waitForConnection();
                break;
            default:
                mLoggedIn = false;
                if (mView != null) {
                    mView.notifyLoadingDone();
                }
                mIsStarted = false;
                break;
        }
    }

    /**
     * Deletes only entries whose names start with the listed prefixes, so sibling files sharing a
     * prefix (for example "elrelio2-journal") go too. A missing or unreadable directory gives null
     * from listFiles and is skipped.
     */
    private void cleanFlagshipDatabases(String path) {
        mLogger.debug(TAG, "Clean databases");
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("com.localytics.android")
                        || file.getName().startsWith("snowplowEvents")
                        || file.getName().startsWith("elrelio2")) {
                    // deleteFile removes directories recursively; its result is ignored here.
                    deleteFile(file);
                }
            }
        }
    }

    private boolean cleanFlagshipData(String path) {
        mLogger.debug(TAG, "Clean " + path);
        // Returns false when the path does not exist, so false does not always mean a delete
        // failed. LoginSubscriber ignores the result either way.
        boolean success = false;
        File file = new File(path);

        if (file.exists()) {
            success = deleteFile(file);
        }
        mLogger.debug(TAG, "Clean success " + success);
        return success;
    }

    public boolean deleteFile(File file) {
        // Starts true, so a null file or an empty directory reports success. Each failure ANDs in
        // false, but deletion continues with the remaining entries.
        boolean deleted = true;
        if (file != null) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory. For
                // example, a folder with two files makes three delete calls, the folder's own
                // coming last.
                for (String s : file.list()) {
                    deleted &= deleteFile(new File(file, s));
                }
            }
            deleted &= file.delete();
        }
        return deleted;
    }

    public void tryToLogin() {
        // Starts the account lookup directly, skipping remote config, the onboarding check and the
        // mIsStarted guard.
        mGetAccountUseCase.execute(new AccountSubscriber());
    }

    private void clearFrescoCache() {
        try {
            // Called from AuthenticateSubscriber before the account is stored. A
            // NullPointerException from the pipeline lookup is swallowed so authentication carries
            // on.
            Fresco.getImagePipeline().clearCaches();
        } catch (NullPointerException e) {
            // Do nothing, continue the flow
        }
    }

    // Subscribers

    public class GetAdvertisingIdSubscriber extends InternetResourceObserver<String> {
        @Override
        public void onNext(String value) {
            // The advertising id is stored as the global property "kruxID". Errors are only
            // logged, and no connection or timeout is ignored, so login is never touched.
            mAnalyticsManager.updateUserProperty(new GlobalUserProperty("kruxID", value));
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error getting adId", new Exception("error getting adId", e));
        }

        @Override
        public void onNoConnectionError() {
            // Nothing to do if no connection
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error getting adId", new Exception("error getting adId", e));
        }

        @Override
        public void onNotExistingError() {
            // Nothing to do
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error getting adId", new Exception("error getting adId", e));
        }

        @Override
        public void onTimeoutError() {
            // do nothing for now
        }
    }

    /**
     * Handles the flagship login result. On success it wipes local data directories and stores the
     * returned token, which then passes through SetAccountLoginTokenSubscriber and authentication.
     * Every failure maps to code 3, except no connection, which maps to 7 and waits to retry.
     */
    public class LoginSubscriber extends InternetResourceObserver<LoginResponseBean> {
        @Override
        public void onNext(@NonNull LoginResponseBean loginBean) {
            // Clean flagship data
            cleanFlagshipData(mDataPath + "/app_SmartAdServerCache");
            cleanFlagshipData(mDataPath + "/app_webview");
            cleanFlagshipData(mDataPath + "/cache");
            cleanFlagshipData(mDataPath + "/files");
            cleanFlagshipData(mDataPath + "/no_backup");
            cleanFlagshipData(mDataPath + "/shared_prefs");
            // Databases are pruned by name prefix instead of deleting the whole folder, so other
            // databases in it stay.
            cleanFlagshipDatabases(mDataPath + "/databases");

            // The flagship token has been exchanged. From here on, the token from the login
            // response is the one that matters.
            mFlagshipToken = null;
            final String token = loginBean.getToken();
            // The token is also given to the subscriber, because authentication runs with it only
            // after the write reports success.
            mSetAccountLoginTokenUseCase.execute(new SetAccountLoginTokenSubscriber(token), token);
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error loging", new Exception("Error loging", e));
            onLogInError(3);
        }

        @Override
        public void onNoConnectionError() {
            onLogInError(7);
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error loging", new Exception("Error loging", e));
            onLogInError(3);
        }

        @Override
        public void onNotExistingError() {
            onLogInError(3);
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error loging", new Exception("Error loging", e));
            onLogInError(3);
        }

        @Override
        public void onTimeoutError() {
            onLogInError(3);
        }
    }

    /**
     * Collects a flagship token and decides in onComplete. Blank values are skipped, and a later
     * nonblank value replaces an earlier one. A found token starts two calls without either
     * waiting for the other: clearing the stored flagship token, and logging in with the copy held
     * in mFlagshipToken.
     */
    public class GetFlagshipTokenSubscriber extends ResourceObserver<String> {

        @Override
        public void onNext(@NonNull String token) {
            if (!StringUtils.isBlank(token)) {
                mFlagshipToken = token;
            }
        }

        @Override
        public void onComplete() {
            if (mFlagshipToken == null) {
                onLogInError(8);
            } else {
                mClearFlagshipTokenUseCase.execute(new ClearFlagshipTokenSubscriber());
                mLoginWithFlagshipUseCase.executeInternet(new LoginSubscriber(), mFlagshipToken);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // RxJava delivers onError instead of onComplete, so a failed read goes straight to
            // code 3.
            onLogInError(3);
        }
    }

    public class ClearFlagshipTokenSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {

        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onError(Throwable e) {
            // Failures are only logged; the flagship login started next to this call does not
            // depend on it.
            mLogger.error(TAG, "Error clearing flagshop token", new Exception("Error clearing flagshop token", e));
        }
    }

    /**
     * Validates a login token with the server. A nonempty response token leads to storing the
     * merged account through CreateAccountUseCase; an empty one gives code 2. No connection and
     * timeout count as an offline success: the token expiration is cleared, the contacts count is
     * set to -1, and no account is created.
     */
    public class AuthenticateSubscriber extends InternetResourceObserver<AuthenticateResponseBean> {
        @Override
        public void onNext(@NonNull AuthenticateResponseBean response) {
            if (response.getToken() != null && !response.getToken().isEmpty()) {
                // Reads mAccount, which AccountSubscriber set earlier in this flow.
                mLogger.info("USER_EMAIL", mAccount.getEmail());
                mLogger.info("USER_UUID", response.getUser().getUuid());

                clearFrescoCache();

                // Params combine the stored email, password and login token with the server's user
                // fields and session token, in the order CreateAccountUseCase.Params takes them.
                mCreateAccountUseCase.execute(new CreateAccountSubscriber(),
                        new CreateAccountUseCase.Params(mAccount.getEmail(), mAccount.getPassword(),
                                response.getUser().getFirstName(),
                                response.getUser().getLastName(),
                                response.getUser().getAvatarUrl(), mAccount.getLoginToken(), response.getToken(),
                                response.getUser().getUuid(), response.getUser().isPremium()));

                // These static values are set as soon as the account write starts, not when it
                // finishes.
                ElrelioApplication.setContactsCount(response.getUser().getContactsCount());
                ElrelioApplication.setProfileCompletePossibilities(response.getProfileCompletePossibilities());
            } else {
                onLogInError(2);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));
            onLogInError(5);
        }

        @Override
        public void onNoConnectionError() {
            ElrelioApplication.setTokenExpiration(null);
            ElrelioApplication.setContactsCount(-1);
            onLogInSuccess();
        }

        @Override
        public void onServerError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));
            onLogInError(4);
        }

        @Override
        public void onNotExistingError() {
            onLogInError(9);
        }

        @Override
        public void onRequestError(@NonNull Throwable e) {
            mLogger.error(TAG, "Error authenticating", new Exception("Error authenticating", e));
            onLogInError(4);
        }

        @Override
        public void onTimeoutError() {
            ElrelioApplication.setTokenExpiration(null);
            ElrelioApplication.setContactsCount(-1);
            onLogInSuccess();
        }
    }

    public class CreateAccountSubscriber extends ResourceObserver<Boolean> {

        private CreateAccountSubscriber() {
        }

        @Override
        public void onNext(@NonNull Boolean isSet) {
            // Any emitted value, true or false, counts as success. Only onError gives code 6,
            // which falls to the default logged-out branch.
            onLogInSuccess();
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onError(@NonNull Throwable e) {
            onLogInError(6);
        }
    }

    public class SetAccountLoginTokenSubscriber extends ResourceObserver<Boolean> {

        public final String mLoginToken;
        /**
         * Set by onNext and read in onComplete.
         */
        public Boolean mSuccess;

        private SetAccountLoginTokenSubscriber(String loginToken) {
            mLoginToken = loginToken;
        }

        @Override
        public void onNext(@NonNull Boolean isSet) {
            mSuccess = isSet;
        }

        @Override
        public void onComplete() {
            // Authentication is chained only when the write reports true, using the token captured
            // at construction. A false result or an error gives code 3.
            if (mSuccess) {
                mAuthenticateUseCase.executeInternet(new AuthenticateSubscriber(), mLoginToken);
            } else {
                onLogInError(3);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            onLogInError(3);
        }
    }

    public class AccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(@NonNull AccountBean account) {
            // The account is kept before branching so AuthenticateSubscriber can read its email,
            // password and login token.
            mAccount = account;
            if (!StringUtils.isBlank(account.getLoginToken())) {
                mAuthenticateUseCase.executeInternet(new AuthenticateSubscriber(), mAccount.getLoginToken());
            } else {
                checkForFlagshipUpdate();
            }
        }

        @Override
        public void onComplete() {
            // An emission sets mAccount, so this only fires when the lookup completes empty and no
            // account was stored earlier.
            if (mAccount == null) {
                // No stored account: the user is not logged in
                onLogInError(0);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            onLogInError(1);
        }
    }

    public class GetUserPropertiesSubscriber extends InternetResourceObserver<UserPropertiesBean> {
        @Override
        public void onNext(UserPropertiesBean userPropertiesBean) {
            // Each of the three maps is optional. Every entry becomes one user property of the
            // matching kind, so an empty map adds nothing.
            if (userPropertiesBean.getAppsFlyerProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getAppsFlyerProperties().entrySet()) {
                    mAnalyticsManager.updateUserProperty(new AppsFlyerUserProperty(entry.getKey(), entry.getValue()));
                }
            }
            if (userPropertiesBean.getFirebaseProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getFirebaseProperties().entrySet()) {
                    mAnalyticsManager.updateUserProperty(new FirebaseUserProperty(entry.getKey(), entry.getValue()));
                }
            }
            if (userPropertiesBean.getKruxProperties() != null) {
                for (Map.Entry<String, String> entry : userPropertiesBean.getKruxProperties().entrySet()) {
                    mAnalyticsManager.updateUserProperty(new KruxUserProperty(entry.getKey(), entry.getValue()));
                }
            }
        }

        @Override
        public void onComplete() {
            // nothing to do, this is here for symmetry
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));
        }

        @Override
        public void onNoConnectionError() {
            // nothing to do if no connection
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));
        }

        @Override
        public void onNotExistingError() {
            // A not-existing answer is only logged at debug level. Other failures are logged as
            // errors, and no connection or timeout is ignored.
            mLogger.debug(TAG, "error on getting UserProperties");
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error on getting UserProperties", new Exception("error on getting UserProperties", e));
        }

        @Override
        public void onTimeoutError() {
            // do nothing for now
        }
    }

    public class CheckHasOnboardingBeenDisplayedSubscriber extends ResourceObserver<Boolean> {

        @Override
        public void onNext(Boolean hasBeenDisplayed) {
            // Negated: onboarding is due when it has not yet been displayed. The account lookup
            // follows either way, and onError leaves mDisplayOnboarding unchanged.
            mDisplayOnboarding = !hasBeenDisplayed;
            mGetAccountUseCase.execute(new AccountSubscriber());
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error checking for first launch", new Exception("Error checking for first launch", e));
            mGetAccountUseCase.execute(new AccountSubscriber());
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }
    }

    public class AppsFlyerSubscriber extends ResourceObserver<Boolean> {

        private AppsFlyerSubscriber() {
        }

        @Override
        public void onNext(Boolean success) {
            // Only a true result is logged; errors are ignored entirely.
            if (success) {
                mLogger.debug(TAG, "AppsFlyer has been reported a third launch");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Nothing to do, this is here just for symmetry
        }

        @Override
        public void onComplete() {
            // Nothing to do, this is here just for symmetry
        }
    }

    public class ManageNotationPopupSubscriber extends ResourceObserver<Boolean> {

        @Override
        public void onNext(Boolean manageNotationPopup) {
            if (manageNotationPopup) {
                // Starts the shared countdown only when the use case returns true, using the
                // configured delay cast to int. Errors are ignored, so the home route is
                // unaffected.
                NotationPopupCountDownTimer.getInstance().launch((int) mRemoteConfig.getLong(KEY_NOTATION_TIME_BEFORE_POPUP));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Ignore
        }

        @Override
        public void onComplete() {
            // Ignore
        }
    }

}
