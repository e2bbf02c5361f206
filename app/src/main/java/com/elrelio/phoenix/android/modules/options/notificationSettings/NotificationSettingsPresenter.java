/*
 * Drives a notification settings screen: it fetches a list of settings through one use case, keeps
 * that list as shared state, and sends each toggle to an enable or disable use case. A successful
 * fetch replaces the list whole and tells the view to redraw. A toggle changes an item in place
 * before its request goes out, so the switch responds at once. Each request gets its own
 * inner-class subscriber, which reports failures only while a view is subscribed; a failed toggle
 * puts the item back and asks the view to refresh that row. Toggle positions index into whichever
 * list was last stored here.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationSettingsBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import retrofit2.Response;

public class NotificationSettingsPresenter extends BasePresenter implements NotificationSettingsContract.Presenter {

    /**
     * Set by subscribe and cleared by unsubscribe; every callback checks it for null because a
     * request can finish after the view has gone.
     */
    public NotificationSettingsContract.View mView;
    public static final String TAG = NotificationSettingsPresenter.class.getSimpleName();

    public final GetNotificationsSettingsUseCase mGetNotificationsSettingsUseCase;
    public final EnableNotificationSettingsUseCase mEnableNotificationSettingsUseCase;
    public final DisableNotificationSettingsUseCase mDisableNotificationSettingUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Starts as an empty bean and is swapped for each fetched result; toggles and subscribers both
     * index into its list, so a new fetch changes what a position refers to.
     */
    public ListBean<NotificationSettingsBean> mNotificationsSettingsListBean;

    public NotificationSettingsPresenter(final GetNotificationsSettingsUseCase pGetNotificationsSettingsUseCase,
                                         final EnableNotificationSettingsUseCase pEnableNotificationSettingsUseCase,
                                         final DisableNotificationSettingsUseCase pDisableNotificationSettingsUseCase,
                                         final AnalyticsManager pAnalyticsManager,
                                         final Logger pLogger) {
        mGetNotificationsSettingsUseCase = pGetNotificationsSettingsUseCase;
        mEnableNotificationSettingsUseCase = pEnableNotificationSettingsUseCase;
        mDisableNotificationSettingUseCase = pDisableNotificationSettingsUseCase;
        mAnalyticsManager = pAnalyticsManager;
        mLogger = pLogger;
        mNotificationsSettingsListBean = new ListBean<>();
    }


    @Override
    public void subscribe(BaseContract.View view) {
        mView = (NotificationSettingsContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void fetchNotificationsList() {
        mGetNotificationsSettingsUseCase.executeInternet(new NotificationSettingsSubscriber(), null);
    }

    @Override
    public ListBean<NotificationSettingsBean> getNotificationSettingsListBean() {
        // Falls back to a fresh empty bean so callers get a non-null bean even if a fetch stored
        // null.
        return mNotificationsSettingsListBean != null ? mNotificationsSettingsListBean : new ListBean<>();
    }

    @Override
    public void enableNotification(final boolean pEnable, final int pPosition) {
        // The item is flipped before the request so the row shows the new state at once; the
        // subscriber built next reads this new value as the requested state, so these two steps
        // must stay in this order.
        mNotificationsSettingsListBean.getList().get(pPosition).setEnabled(pEnable);
        if (pEnable) {
            // Enable and disable share one subscriber type, since a failure in either is handled
            // by reverting the state that the subscriber requested.
            mEnableNotificationSettingsUseCase.executeInternet(new EnableNotificationSettingsSubscriber(pPosition),
                    mNotificationsSettingsListBean.getList().get(pPosition).getId());
        } else {
            // Switching off goes to the disable use case with the same item id and the same
            // subscriber type.
            mDisableNotificationSettingUseCase.executeInternet(new EnableNotificationSettingsSubscriber(pPosition),
                    mNotificationsSettingsListBean.getList().get(pPosition).getId());
        }
    }

    /**
     * Handles the fetch result: success stores the list and notifies the view, and each failure
     * kind maps to a view error. Only the three kinds that carry a throwable are logged.
     */
    public class NotificationSettingsSubscriber extends InternetResourceObserver<ListBean<NotificationSettingsBean>> {

        @Override
        public void onNext(final ListBean<NotificationSettingsBean> pNotificationsSettingsListBean) {
            // The bean is stored before the view is notified, so the view can read it back through
            // getNotificationSettingsListBean.
            mNotificationsSettingsListBean = pNotificationsSettingsListBean;
            if ( mView != null ){
                mView.notifyRequestFinished();
            }
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(final Throwable pThrowable) {
            mLogger.error(TAG, "Error get notifications settings",
                    new Exception("Error get notifications settings", pThrowable));
            // Fetch failures pass true to the view's error methods, while toggle failures below
            // pass false.
            if ( mView != null ){ mView.showGenericError(true); }
        }

        @Override
        public void onNoConnectionError() {
            if ( mView != null ){ mView.showNoConnectionError(true); }
        }

        @Override
        public void onServerError(final Throwable pThrowable) {
            mLogger.error(TAG, "Error get notifications settings",
                    new Exception("Error get notifications settings", pThrowable));
            if ( mView != null ){ mView.showServerError(true); }
        }

        @Override
        public void onNotExistingError() {
            if ( mView != null ){ mView.showNotExistingError(true); }
        }

        @Override
        public void onRequestError(final Throwable pThrowable) {
            mLogger.error(TAG, "Error get notifications settings",
                    new Exception("Error get notifications settings", pThrowable));
            if ( mView != null ){ mView.showGenericError(true); }
        }

        @Override
        public void onTimeoutError() {
            // A timeout shows the generic error without logging.
            if ( mView != null ){ mView.showGenericError(true); }
        }
    }

    /**
     * Handles one enable or disable request for the item at mPosition. Success needs no action
     * because the item was already changed, and each failure reverts it through manageError before
     * showing the matching error.
     */
    public class EnableNotificationSettingsSubscriber extends InternetResourceObserver<Response<Void>> {

        public final int mPosition;
        private final boolean mRequestedEnabled;

        public EnableNotificationSettingsSubscriber(final int pPosition) {
            super();
            mPosition = pPosition;
            // Reads the state that enableNotification has just set, so this records the value the
            // request asked for, for example true when switching on.
            mRequestedEnabled = mNotificationsSettingsListBean.getList().get(pPosition).isEnabled();
        }

        @Override
        public void onComplete() { }

        @Override
        public void onNext(final Response<Void> response) { }

        @Override
        public void onError(final Throwable pThrowable) {
            // The message is chosen from the item's current state, which still holds the requested
            // value unless it changed after the request started; it is logged before manageError
            // can flip it.
            if (mNotificationsSettingsListBean.getList().get(mPosition).isEnabled()) {
                mLogger.error(TAG, "Error enable notifications settings",
                        new Exception("Error enable notifications settings", pThrowable));
            } else {
                mLogger.error(TAG, "Error disable notifications settings",
                        new Exception("Error disable notifications settings", pThrowable));
            }
            // Reverting runs before the error is shown, so the refreshed row already shows the
            // restored state.
            manageError();
            if ( mView != null ){ mView.showGenericError(false); }
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if ( mView != null ){ mView.showNoConnectionError(false); }
        }

        @Override
        public void onServerError(final Throwable pThrowable) {
            if (mNotificationsSettingsListBean.getList().get(mPosition).isEnabled()) {
                mLogger.error(TAG, "Error enable notifications settings",
                        new Exception("Error enable notifications settings", pThrowable));
            } else {
                mLogger.error(TAG, "Error disable notifications settings",
                        new Exception("Error disable notifications settings", pThrowable));
            }
            manageError();
            if ( mView != null ){ mView.showServerError(false); }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            if ( mView != null ){ mView.showNotExistingError(false); }
        }

        @Override
        public void onRequestError(final Throwable pThrowable) {
            if (mNotificationsSettingsListBean.getList().get(mPosition).isEnabled()) {
                mLogger.error(TAG, "Error enable notifications settings",
                        new Exception("Error enable notifications settings", pThrowable));
            } else {
                mLogger.error(TAG, "Error disable notifications settings",
                        new Exception("Error disable notifications settings", pThrowable));
            }
            manageError();
            if ( mView != null ){ mView.showGenericError(false); }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if ( mView != null ){ mView.showGenericError(false); }
        }

        // Reverts the toggle applied before the request and refreshes the item
        private void manageError() {
            // Reverts only when the item still holds the requested value. For example, switching
            // on position 2 sets the item and mRequestedEnabled to true; on a timeout, true equals
            // true, so the item becomes false. If the user had already switched it off again,
            // false differs from true and the item is left alone.
            if (mNotificationsSettingsListBean.getList().get(mPosition).isEnabled() == mRequestedEnabled) {
                mNotificationsSettingsListBean.getList().get(mPosition).setEnabled(!mRequestedEnabled);
            }
            // The row is refreshed even when nothing was reverted.
            if ( mView != null ){ mView.refreshItemAt(mPosition); }
        }
    }

}
