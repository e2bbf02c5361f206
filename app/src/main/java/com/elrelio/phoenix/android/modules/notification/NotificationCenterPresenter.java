/*
 * Drives the notification center screen by running two use cases and turning their results into
 * calls on the attached view. fetchNotifications hands a cursor value to the fetch use case
 * together with a FetchNotificationSubscriber that keeps the same value, so the result handler can
 * tell an initial load (before == 0) from a later one. markNotificationAsRead uses a
 * MarkNotificationAsReadSubscriber, which broadcasts a ClearAllNotificationsEvent on the default
 * EventBus when the request completes. The view is set by subscribe and cleared by unsubscribe,
 * and the subscriber callbacks check it for null because responses can arrive after it is gone.
 * onViewAppeared records the screen name that later analytics events report.
 */
package com.elrelio.phoenix.android.modules.notification;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.NotificationBean;
import com.elrelio.phoenix.android.domain.event.ClearAllNotificationsEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationCenterPresenter extends BasePresenter implements NotificationCenterContract.Presenter {

    public static final String TAG = "NotificationCenterPresenter";
    public final MarkNotificationAsReadUseCase mMarkNotificationAsReadUseCase;
    public final GetNotificationsUseCase mGetNotificationsUseCase;
    public final NotificationCenterContract.Router mRouter;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;
    /**
     * Null until subscribe and again after unsubscribe; nearly every callback guards against that.
     */
    public NotificationCenterContract.View mView;
    /**
     * Stays null until onViewAppeared runs, so an earlier profile visit is tracked with a null
     * screen name.
     */
    public String mScreenName;

    public NotificationCenterPresenter(final NotificationCenterContract.Router router,
                                       final GetNotificationsUseCase getNotificationsUseCase,
                                       final MarkNotificationAsReadUseCase markNotificationAsReadUseCase,
                                       final AnalyticsManager analyticsManager,
                                       final Logger logger) {
        mRouter = router;
        mGetNotificationsUseCase = getNotificationsUseCase;
        mMarkNotificationAsReadUseCase = markNotificationAsReadUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // Casts to the notification contract view, so any other view type fails here with a
        // ClassCastException.
        this.mView = (NotificationCenterContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // The argument is ignored: whichever view is currently attached is cleared.
        if (mView != null) {
            this.mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void fetchNotifications(final Long before) {
        // The same value goes to the use case as the request parameter and to the subscriber,
        // which uses it to decide whether to update the header.
        mGetNotificationsUseCase.executeInternet(new FetchNotificationSubscriber(before), before);
    }

    @Override
    public void seeProfile(final String id) {
        mRouter.goToProfile(mView, id);
        // Tracked after navigation starts; news visits send no analytics event.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void seeNews(final String id) {
        mRouter.goToNews(mView, id);
    }

    @Override
    public void markNotificationAsRead() {
        mMarkNotificationAsReadUseCase.executeInternet(new MarkNotificationAsReadSubscriber());
    }

    @Override
    public void showNotificationInProgress() {
        // Unlike the subscriber callbacks, this uses mView directly, so it requires a subscribed
        // view.
        mView.showNotificationInProgress();
    }

    public class FetchNotificationSubscriber extends InternetResourceObserver<ListBean<NotificationBean>> {

        public final Long mBefore;

        public FetchNotificationSubscriber(final Long before) {
            mBefore = before;
        }

        @Override
        public void onComplete() {
            // Do nothing
        }

        @Override
        public void onNext(ListBean<NotificationBean> notificationBeanList) {
            // Unread items go to newList and read items to lastList, keeping their order from the
            // response.
            final List<NotificationBean> newList = new ArrayList<>();
            final List<NotificationBean> lastList = new ArrayList<>();

            for (final NotificationBean notificationBean : notificationBeanList.getList()) {
                if (notificationBean.getRead()) {
                    lastList.add(notificationBean);
                } else {
                    newList.add(notificationBean);
                }
            }
            if (mView != null) {
                // Example: with before 0, a total of 5 and 2 unread items, the list is shown with
                // a count of 2 in the title. With a total of 0, an empty title is shown and the
                // list hidden. For any nonzero before neither branch runs and only the lists are
                // delivered.
                if (this.mBefore == 0 && notificationBeanList.getTotal() != 0) {
                    mView.showList(true);
                    if (newList.size() == 0) {
                        mView.showNoNewNotificationTitle();
                    } else {
                        mView.showNewNotificationTitle(newList.size());
                    }
                } else if (this.mBefore == 0 && notificationBeanList.getTotal() == 0) {
                    mView.showNoNotificationTitle();
                    mView.showList(false);
                }
                // Runs on every successful response, whichever header branch applied.
                mView.resetRefresh();
                mView.showNotifications(newList, lastList);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
                mView.resetRefresh();
            }
        }

        @Override
        public void onServerError(Throwable t) {
            if (mView != null) {
                // Server, request and generic errors are logged with the cause wrapped;
                // no-connection, not-existing and timeout errors are only shown.
                mView.showServerError();
                mView.resetRefresh();
            }
            final Exception e = new Exception("Error fetching notifications", t);
            mLogger.error(TAG, "Error fetching notifications", e);
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
                mView.resetRefresh();
            }
        }

        @Override
        public void onRequestError(Throwable t) {
            if (mView != null) {
                mView.showGenericError();
                mView.resetRefresh();
            }
            final Exception e = new Exception("Error fetching notifications", t);
            mLogger.error(TAG, "Error fetching notifications", e);
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                // Timeouts share the generic error message with request errors.
                mView.showGenericError();
                mView.resetRefresh();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (mView != null) {
                mView.resetRefresh();
                mView.showGenericError();
            }
            final Exception e = new Exception("Error fetching notifications", t);
            mLogger.error(TAG, "Error fetching notifications", e);
        }
    }

    public class MarkNotificationAsReadSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onComplete() {
            // Other screens learn about the change only through this event; it is posted on
            // completion rather than in onNext because the response carries no value.
            EventBus.getDefault().post(new ClearAllNotificationsEvent());
        }

        @Override
        public void onNext(final Void e) {
            // Do nothing
        }

        @Override
        public void onNoConnectionError() {
            // Unlike the fetch subscriber, these error paths do not call resetRefresh, since
            // marking as read does not start a refresh.
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable t) {
            final Exception e = new Exception("Error marking notifications as read", t);
            mLogger.error(TAG, "Error marking notifications as read", e);
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable t) {
            final Exception e = new Exception("Error marking notifications as read", t);
            mLogger.error(TAG, "Error marking notifications as read", e);
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onError(Throwable t) {
            final Exception e = new Exception("Error marking notifications as read", t);
            mLogger.error(TAG, "Error marking notifications as read", e);
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

}
