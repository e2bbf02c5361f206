/*
 * Keeps the home shell's state and drives three asynchronous flows through inner observers that
 * share the presenter's fields. fetchAccount loads the account and stores it for profile routing.
 * It then shows the account's picture and chains into the counts request. The counts are stored
 * for getMessageCount and getNotificationCount before the view is told to read them again.
 * checkAppVersion compares remote config with the installed version, then reads the last popup
 * time. If the waiting period has passed, it shows the popup and saves the new time. The
 * navigation methods hand the current view to the router.
 */
package com.elrelio.phoenix.android.modules.home;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.NotificationsCountsBean;
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;

import java.util.concurrent.TimeUnit;

/**
 * Presenter of the home shell. It keeps the signed-in account and the unread counters that the
 * tabs and the action button show, and decides when the update popup appears.
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    public static final String TAG = "HomePresenter";

    /**
     * Remote config: the version code of the latest release, and the days to wait before the
     * update popup shows again. A missing key reads 0: no popup.
     */
    public static final String KEY_LAST_VERSION_CODE = "update_app_last_version_code";
    public static final String KEY_UPDATE_POPUP_PERIOD_DAYS = "update_app_popup_period_days";

    public final IConfig mRemoteConfig;
    public final HomeContract.Router mRouter;
    public final SetTimeStampUpdateAppUseCase mSetTimeStampUpdateAppUseCase;
    public final GetTimeStampUpdateAppUseCase mGetTimeStampUpdateAppUseCase;
    public final GetAccountUseCase mGetAccountUseCase;
    public final GetNotificationsCountsUseCase mGetNotificationsCountsUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * mView is null between unsubscribe and the next subscribe. Results can arrive after the view
     * has left, so each observer that touches the view checks it first.
     */
    public HomeContract.View mView;
    /**
     * mAccount stays null until the first account arrives, and navigateToProfile does nothing
     * until then.
     */
    public AccountBean mAccount;
    /**
     * Both counters start at 0. The view reads them through the getters after updateCounts.
     */
    public int mMessageCount;
    public int mNotificationCount;

    public HomePresenter(final IConfig remoteConfig,
                         final HomeContract.Router router,
                         final SetTimeStampUpdateAppUseCase setTimeStampUpdateAppUseCase,
                         final GetTimeStampUpdateAppUseCase getTimeStampUpdateAppUseCase,
                         final GetAccountUseCase getAccountUseCase,
                         final GetNotificationsCountsUseCase getNotificationsCountsUseCase,
                         final AnalyticsManager analyticsManager,
                         final Logger logger) {
        mRemoteConfig = remoteConfig;
        mRouter = router;
        mSetTimeStampUpdateAppUseCase = setTimeStampUpdateAppUseCase;
        mGetTimeStampUpdateAppUseCase = getTimeStampUpdateAppUseCase;
        mGetAccountUseCase = getAccountUseCase;
        mGetNotificationsCountsUseCase = getNotificationsCountsUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The home dialog subscribes too; the activity stays the view that routes and counters
        // go to.
        if (view instanceof HomeContract.View) {
            mView = (HomeContract.View) view;
        }
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // The equals check stops a late unsubscribe from an old view from detaching the view that
        // replaced it.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void checkAppVersion(final long versionCode) {
        // For example, a remote value of 120 against an installed 118 leads on to the timestamp
        // read. A remote value of 118 or below, including the 0 of a missing key, ends the check
        // here.
        final long lastVersionCode = mRemoteConfig.getLong(KEY_LAST_VERSION_CODE);
        if (lastVersionCode > versionCode) {
            mGetTimeStampUpdateAppUseCase.execute(new GetTimeStampSubscriber());
        }
    }

    @Override
    public void fetchAccount() {
        mGetAccountUseCase.execute(new GetAccountSubscriber());
    }

    @Override
    public int getMessageCount() {
        return mMessageCount;
    }

    @Override
    public int getNotificationCount() {
        return mNotificationCount;
    }

    @Override
    public void navigateToProfile(final String context) {
        // Without a loaded account, or with a blank uuid, the tap is ignored.
        if (mAccount != null && !StringUtils.isBlank(mAccount.getUuid())) {
            mRouter.navigateToProfile(mView, mAccount.getUuid());
        }
    }

    @Override
    public void navigateToChatSearch() {
        mRouter.navigateToChatSearch(mView);
    }

    @Override
    public void navigateToNotificationCenter() {
        mRouter.navigateToNotificationCenter(mView);
    }

    @Override
    public void navigateToSearch(final String context, final int page) {
        mRouter.navigateToSearch(mView, page);
    }

    @Override
    public void navigateToStore() {
        mRouter.navigateToStore(mView);
    }

    /**
     * Shows the popup when the waiting period has passed since it last showed, and stores the
     * time it shows.
     */
    public class GetTimeStampSubscriber extends ResourceObserver<Long> {

        @Override
        public void onNext(@NonNull final Long lastShown) {
            // The period is read on each check, so a config change applies from the next one. A
            // period of 0 days lets any earlier time pass.
            final long periodDays = mRemoteConfig.getLong(KEY_UPDATE_POPUP_PERIOD_DAYS);
            final long now = System.currentTimeMillis();
            // With a 7-day period the limit is 604,800,000 ms, so a popup last shown 8 days ago
            // shows again, while one shown 3 days ago does not. A null mView means the screen has
            // gone: nothing is shown and no time is saved, so a later check can still show the
            // popup.
            if (now - lastShown >= TimeUnit.DAYS.toMillis(periodDays) && mView != null) {
                mView.displayUpdatePopUp();
                // The saved time is the same now used in the comparison, so the waiting period
                // restarts from this showing.
                mSetTimeStampUpdateAppUseCase.execute(new SetTimeStampSubscriber(), now);
            }
        }

        @Override
        public void onError(@NonNull final Throwable e) {
            // If the last time cannot be read, the popup is skipped for this check and the error
            // is only logged.
            mLogger.error(TAG, "Error reading update popup time", new Exception("Error reading update popup time", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    public class SetTimeStampSubscriber extends ResourceObserver<Void> {

        @Override
        public void onNext(@NonNull final Void aVoid) {
            // Nothing to do, the stream carries no item
        }

        @Override
        public void onError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error saving update popup time", new Exception("Error saving update popup time", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    /**
     * Shows the member's picture, then asks for the counters.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(@NonNull final AccountBean account) {
            mAccount = account;
            // With a blank picture the view is not called, so it keeps whatever it already shows.
            if (mView != null && !StringUtils.isBlank(account.getPicture())) {
                mView.updateProfilePicture(account.getPicture());
            }
            // The counts request starts even when no view is attached, so the stored counters
            // still refresh.
            mGetNotificationsCountsUseCase.executeInternet(new GetNotificationsCountsSubscriber());
        }

        @Override
        public void onError(@NonNull final Throwable e) {
            // On failure the counts are not requested either, since only onNext chains into them.
            mLogger.error(TAG, "Error getting account", new Exception("Error getting account", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    /**
     * The counters are badges only: a failure keeps the last ones and is just logged.
     */
    public class GetNotificationsCountsSubscriber extends InternetResourceObserver<NotificationsCountsBean> {

        @Override
        public void onNext(@NonNull final NotificationsCountsBean counts) {
            // A null count reads as 0. For example, messages 3 and notifications null give badges
            // of 3 and 0.
            mMessageCount = counts.getMessages() != null ? counts.getMessages() : 0;
            mNotificationCount = counts.getNotifications() != null ? counts.getNotifications() : 0;
            if (mView != null) {
                mView.updateCounts();
            }
        }

        @Override
        public void onError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        @Override
        public void onRequestError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        @Override
        public void onServerError(@NonNull final Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        /**
         * Missing counts, timeouts and a lost connection are logged at debug level only.
         */
        @Override
        public void onNotExistingError() {
            mLogger.debug(TAG, "No counts");
        }

        @Override
        public void onTimeoutError() {
            mLogger.debug(TAG, "Timeout getting counts");
        }

        @Override
        public void onNoConnectionError() {
            mLogger.debug(TAG, "No connection for counts");
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }
}
