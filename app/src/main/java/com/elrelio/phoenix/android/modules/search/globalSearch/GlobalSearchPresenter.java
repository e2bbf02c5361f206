/*
 * Drives the global search screen. A view subscribes, then search, follow and unfollow requests go
 * to their use cases, each with a fresh inner subscriber, while navigation goes to the router and
 * user actions are reported to analytics. The inner subscribers are non-static, so each callback
 * reads the presenter's current mView and skips the view once unsubscribe has cleared it. The
 * follow and unfollow subscribers hold the company bean they were given and write the opposite
 * follow state back into it on any failure, then ask the view to refresh. onViewAppeared should
 * run before the tracking methods, since it supplies the screen name they report.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.GlobalSearchBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public class GlobalSearchPresenter extends BasePresenter implements GlobalSearchContract.Presenter {

    public final static String TAG = "GlobalSearchPresenter";

    /**
     * Search scope set by setContext; goToMultiSearch forwards it unchanged to the router, so it
     * may be null there.
     */
    public String mContext;

    /**
     * Attached view, set by subscribe and cleared by unsubscribe; every subscriber callback checks
     * it for null before use.
     */
    public GlobalSearchContract.View mView;

    /**
     * Stays null until onViewAppeared runs; the profile and follow events receive whatever value
     * it holds at that moment.
     */
    public String mScreenName;

    public final GetGlobalSearchUseCase mGetGlobalSearchUseCase;

    public final FollowCompanyUseCase mFollowCompanyUseCase;
    public final UnfollowCompanyUseCase mUnfollowCompanyUseCase;

    public final GlobalSearchContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    public GlobalSearchPresenter(final GetGlobalSearchUseCase getGlobalSearchUseCase,
                                 final FollowCompanyUseCase followCompanyUseCase,
                                 final UnfollowCompanyUseCase unfollowCompanyUseCase,
                                 final GlobalSearchContract.Router router,
                                 final AnalyticsManager analyticsManager,
                                 final Logger logger) {
        this.mGetGlobalSearchUseCase = getGlobalSearchUseCase;
        this.mFollowCompanyUseCase = followCompanyUseCase;
        this.mUnfollowCompanyUseCase = unfollowCompanyUseCase;
        this.mRouter = router;
        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast throws ClassCastException if a view of another kind is subscribed.
        this.mView = (GlobalSearchContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears only when the same view unsubscribes, so a late call from an earlier view does
        // not detach a newer one.
        if (this.mView.equals(view)) {
            this.mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen screen) {
        this.mAnalyticsManager.setCurrentScreen(screen);
        // Cached because later analytics events need only the name, not the whole screen object.
        this.mScreenName = screen.getScreenName();
    }

    @Override
    public void getGlobalSearch(final String terms) {
        // A new subscriber per call; results come back through GetGlobalSearchSubscriber's
        // callbacks, not as a return value.
        this.mGetGlobalSearchUseCase.executeInternet(new GetGlobalSearchSubscriber(), terms);
    }

    @Override
    public void seeProfile(final String id) {
        this.mRouter.goToProfile(this.mView, id);
        // A profile tap sends two events, a visit carrying the screen name and a result click with
        // the member label; the company and job-offer paths send only the click.
        this.mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
        this.mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSuggestedSearchResultEvent("membre"));
    }

    @Override
    public void seeCompany(final String id) {
        this.mRouter.goToCompany(this.mView, id);
        this.mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSuggestedSearchResultEvent("entreprise"));
    }

    @Override
    public void seeJobOffer(final String id) {
        this.mRouter.goToJobOffer(this.mView, id);
        this.mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSuggestedSearchResultEvent("offre_emploi"));
    }

    @Override
    public void unfollowCompany(CompanyBean company) {
        // The subscriber keeps the bean so that on failure it can mark the company as followed again
        // and ask the view to refresh.
        mUnfollowCompanyUseCase.executeInternet(new UnfollowCompanySubscriber(company), company.getUuid());
    }

    @Override
    public void followCompany(CompanyBean company) {
        mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(company), company.getUuid());
        // Tracked whatever the request's outcome, because no follow callback touches analytics.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.followCompanyEvent("recherche", this.mScreenName));
    }

    @Override
    public void goToMultiSearch(String terms, boolean queryFromRecentSearches) {
        // Passes mContext itself rather than getContext(), so a null context reaches the router,
        // which then adds no context extra.
        this.mRouter.goToMultiSearch(this.mView, terms, mContext);
        // True means the query was picked from recent searches; false means a newly sent search
        // request.
        if(queryFromRecentSearches) {
            this.mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRecentSearchResultEvent());
        }else{
            this.mAnalyticsManager.trackEvent(AnalyticsEventManager.sendSearchRequestEvent());
        }
    }

    @Override
    public void setContext(String context) {
        this.mContext = context;
    }

    @Override
    public String getContext() {
        // Callers get an empty string instead of null when no context was set.
        if (this.mContext == null) return "";

        return this.mContext;
    }

    /**
     * Maps each outcome of the search request onto one view call; only onNext carries data.
     */
    public class GetGlobalSearchSubscriber extends InternetResourceObserver<GlobalSearchBean> {
        @Override
        public void onComplete() {
            //Nothing to do here
        }

        @Override
        public void onNext(GlobalSearchBean globalSearchBean) {
            if (mView != null) {
                mView.showLists(globalSearchBean);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable exception) {
            // Wraps the cause so the log entry holds this message with the original exception
            // attached as its cause.
            mLogger.error(TAG, "Error on getting global search list", new Exception("Error on getting global search list", exception));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onTimeoutError() {
            // Timeouts, like missing connection, are shown to the user but not logged, unlike
            // server, request and generic errors.
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onError(Throwable exception) {
            if (mView != null) {
                mView.showGenericError();
            }
            // Here the view is updated before logging; the log call does not depend on the view,
            // so either order gives the same result.
            mLogger.error(TAG, "Error on getting global search list", new Exception("Error on getting global search list", exception));
        }

        @Override
        public void onRequestError(Throwable exception) {
            mLogger.error(TAG, "Error on getting global search list", new Exception("Error on getting global search list", exception));
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }

    public class FollowCompanySubscriber extends InternetResourceObserver<Void> {

        /**
         * The same bean instance the caller passed to followCompany, so the writes below are seen
         * by anything else holding it, such as the list the view redraws.
         */
        public final CompanyBean mCompany;

        public FollowCompanySubscriber(CompanyBean company){
            mCompany = company;
        }

        @Override
        public void onComplete() {
            // nothing to do
        }

        @Override
        public void onNext(Void aVoid) {
            // nothing to do
        }

        @Override
        public void onError(Throwable exception) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", exception));
            // Every failure callback resets isFollowed to false even when no view is attached,
            // then shows an error variant and calls notifyRefreshNeeded so the display matches the
            // bean again.
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showGenericError();
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onNoConnectionError() {
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showNoConnectionError();
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onServerError(Throwable exception) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", exception));
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showServerError();
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onTimeoutError() {
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showGenericError();
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onNotExistingError() {
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showNotExistingError();
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onRequestError(Throwable exception) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", exception));
            mCompany.setIsFollowed(false);
            if(mView != null) {
                mView.showGenericError();
                mView.notifyRefreshNeeded();
            }
        }
    }

    /**
     * This sets isFollowed back to true on failure, mirroring the follow path, so a failed
     * unfollow still shows the company as followed.
     */
    public class UnfollowCompanySubscriber extends InternetResourceObserver<Void> {

        public final CompanyBean mCompany;

        public UnfollowCompanySubscriber(CompanyBean company) {
            mCompany = company;
        }

        @Override
        public void onComplete() {
            // nothing to do
        }

        @Override
        public void onNext(Void aVoid) {
            // nothing to do
        }

        @Override
        public void onError(Throwable exception) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", exception));
            manageError();
            if(mView != null) {
                mView.showGenericError();
            }
        }

        /**
         * Called by each unfollow failure callback: it restores isFollowed to true and requests a
         * refresh, and the caller then shows its own error, so here the refresh request comes
         * before the message, the reverse of the follow path.
         */
        private void manageError() {
            mCompany.setIsFollowed(true);
            if(mView != null) {
                mView.notifyRefreshNeeded();
            }
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if(mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable exception) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", exception));
            manageError();
            if(mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if(mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            if(mView != null) {
                mView.showNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable exception) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", exception));
            manageError();
            if(mView != null) {
                mView.showGenericError();
            }
        }
    }
}
