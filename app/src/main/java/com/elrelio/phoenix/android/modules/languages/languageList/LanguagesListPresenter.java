/*
 * Loads a member's languages through GetUserLanguagesUseCase and keeps the resulting list for the
 * adapter, which reads it via getLanguages and getLanguagesCount. subscribe sets the attached view
 * and unsubscribe clears it. Every callback checks the view for null, so a response that arrives
 * after the view is gone updates mLanguages but shows nothing. Navigation goes to the router,
 * which receives the current view and the member id remembered from the last load.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.List;

public class LanguagesListPresenter
        extends BasePresenter
        implements LanguagesListContract.Presenter {

    public static final String TAG = "LanguagesListPresenter";

    public final AnalyticsManager mAnalyticsManager;
    public final LanguagesListContract.Router mRouter;
    public final GetUserLanguagesUseCase mGetUserLanguagesUseCase;
    public final Logger mLogger;
    /**
     * Null between unsubscribe and the next subscribe.
     */
    public LanguagesListContract.View mView;
    /**
     * Null until the first successful load, and replaced whole on each later load.
     */
    public List<LanguageBean> mLanguages;
    /**
     * Set only by retrieveAllLanguages, so modify sends null if no load has started.
     */
    public String mMemberId;

    public LanguagesListPresenter(GetUserLanguagesUseCase getUserLanguagesUseCase,
                                  LanguagesListContract.Router router,
                                  AnalyticsManager analyticsManager,
                                  Logger logger) {
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mRouter = router;
        mGetUserLanguagesUseCase = getUserLanguagesUseCase;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast requires the view to implement LanguagesListContract.View; any other view
        // throws ClassCastException.
        this.mView = (LanguagesListContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears only if the same view is asking, so a view that subscribed later is not detached
        // by an older view's onDestroy.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void modify() {
        mRouter.modifyLanguages(mView, mMemberId);
    }

    @Override
    public List<LanguageBean> getLanguages() {
        return mLanguages;
    }

    @Override
    public int getLanguagesCount() {
        return mLanguages == null ? 0 : mLanguages.size();
    }

    @Override
    public void retrieveAllLanguages(String memberId) {
        mMemberId = memberId;
        // A new subscriber is made for each call, and results arrive through its callbacks below.
        mGetUserLanguagesUseCase.executeInternet(new GetUserLanguagesSubscriber(), memberId);
    }

    @Override
    public void goBack(int result) {
        mRouter.goBack(mView, result);
    }

    /**
     * An inner class, so its callbacks can update mLanguages and reach mView of the enclosing
     * presenter.
     */
    public class GetUserLanguagesSubscriber extends InternetResourceObserver<ListBean<LanguageBean>> {

        @Override
        public void onNext(ListBean<LanguageBean> listResource) {
            // Stored before notifying, so the view's refresh reads the new list.
            mLanguages = listResource.getList();
            if (mView != null) {
                mView.onLanguagesRetrieved();
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError();
            }
            // The cause is wrapped so the log entry gets this message together with the original
            // throwable.
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages list", e));

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages list", t));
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
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error retrieving user languages list", new Exception("Error retrieving user languages list", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Like onNoConnectionError, this logs nothing, unlike onError, onServerError and
         * onRequestError.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }
}
