/*
 * Loads the likers of one news item and passes the outcome to the subscribed view. retrieveLikers
 * starts the use case with a GetLikersSubscriber, whose onNext appends the users to mLikers, the
 * same list getLikers hands to the adapter, and then calls onLikersRetrieved. Each failure
 * callback maps to one of the view's error methods, and general, server and request errors also
 * log their cause. subscribe has to run before goToProfile, and onViewAppeared sets the screen
 * name used in its analytics event. The subscriber checks mView for null because the view may
 * unsubscribe while a request is still running.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;

public class DisplayLikersPresenter extends BasePresenter implements DisplayLikersContract.Presenter {

    public static final String TAG = DisplayLikersPresenter.class.getSimpleName();

    public final DisplayLikersContract.Router mRouter;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;
    public DisplayLikersContract.View mView;
    public final GetLikesFromOneNewsUseCase mGetLikesFromOneNewsUseCase;
    public ArrayList<UserBean> mLikers;
    public String mScreenName;

    public DisplayLikersPresenter(final DisplayLikersContract.Router router,
                                  final AnalyticsManager analyticsManager,
                                  final GetLikesFromOneNewsUseCase getLikesFromOneNewsUseCase,
                                  Logger logger) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mGetLikesFromOneNewsUseCase = getLikesFromOneNewsUseCase;
        mLogger = logger;
        // This list object is never replaced, so a reference taken through getLikers keeps seeing
        // new results.
        mLikers = new ArrayList<>();
    }

    @Override
    public void subscribe(@NonNull final BaseContract.View view) {
        // The cast throws ClassCastException if the view is not a likers view.
        this.mView = (DisplayLikersContract.View) view;
    }

    @Override
    public void unsubscribe(@NonNull final BaseContract.View view) {
        // Expects subscribe to have run first, since mView is dereferenced here, and it clears the
        // view only if it is the one that subscribed.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(@NonNull final CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // Kept for goToProfile, which sends it with the profile visit event and sends null if this
        // has not run yet.
        mScreenName = screen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNewsfeedScreen(screen.getScreenName()));
    }

    @Override
    public void retrieveLikers(@NonNull final String newsId) {
        mGetLikesFromOneNewsUseCase.executeInternet(new GetLikersSubscriber(), newsId);
    }

    @Override
    public void goToProfile(@NonNull final String userId) {
        // Navigation happens before the analytics event, and the router resolves its activity from
        // mView.
        mRouter.goToProfile(mView, userId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public ArrayList<UserBean> getLikers() {
        return mLikers;
    }

    public class GetLikersSubscriber extends InternetResourceObserver<ListBean<UserBean>> {
        @Override
        public void onNext(ListBean<UserBean> list) {
            // Results are appended, and nothing in this class ever clears the list.
            mLikers.addAll(list.getList());
            if (mView != null) {
                mView.onLikersRetrieved();
            }
        }

        @Override
        public void onError(Throwable exception) {
            mLogger.error(TAG, "Error retrieve likers", new Exception("Error retrieve likers", exception));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Nothing to do here, since onNext has already told the view.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        /**
         * The error may be null and is still wrapped, so the log always gets an exception.
         */
        @Override
        public void onServerError(@Nullable Throwable error) {
            mLogger.error(TAG, "Error retrieve likers", new Exception("Error retrieve likers", error));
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
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error retrieve likers", new Exception("Error retrieve likers", error));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            // A timeout shows the same generic message as other failures and is not logged.
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

}
