/*
 * Drives the job home screen. It loads the saved and applied counts, up to three suggested offers
 * and a city list, pushes them to an attached view, and toggles bookmarks on offers. Results
 * arrive through inner observer classes that write the presenter's shared fields and redraw only
 * when a view is attached, so requests that finish after unsubscribe still update the stored data.
 * Event bus events received while subscribed adjust the counts and redraw matching suggestions,
 * and navigation calls are forwarded to the router with the current view.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.JobHomeBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.event.JobOfferAppliedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobPresenter extends BasePresenter implements JobContract.Presenter {
    //region BEANS
    public static final String TAG = JobPresenter.class.getSimpleName();

    /**
     * Saved-offer count. It is set from the home info, then moved by one on each bookmark success
     * or saved/removed event without reloading. For example, 3 from the server becomes 4 after a
     * bookmark completes.
     */
    public int mNbSavedJobOffer;

    public int mNbAppliedJobOffer;

    /**
     * One of three suggestion slots. updateJobOffer compares incoming offers against these with
     * equals to decide which slot to redraw.
     */
    public JobOfferBean mFirstSuggestion;

    public JobOfferBean mSecondSuggestion;

    public JobOfferBean mThirdSuggestion;

    /**
     * Starts as an empty list so getCities has a list to return before the first fetch completes.
     * Each successful fetch replaces the reference with the list from the home info.
     */
    public List<JobHomeBean.CityBean> mCities;

    /**
     * Null until the account load started in the constructor delivers a uuid, and still null if
     * that load fails. goToEditProfile does nothing while it is null.
     */
    @Nullable
    public String mMyId;

    /**
     * Screen name from the last onViewAppeared call, sent with bookmark analytics. It is null if
     * no screen has appeared yet.
     */
    public String mScreenName;
    //endregion

    //region DEPENDENCIES
    public JobContract.View mView;

    public final JobContract.Router mRouter;

    public final GetHomeJobInfosUseCase mGetHomeJobInfosUseCase;

    public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;

    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;

    public final AnalyticsManager mAnalyticsManager;

    public final Logger mLogger;
    //endregion

    //region CONSTRUCTION
    public JobPresenter(@NonNull final GetHomeJobInfosUseCase getHomeJobInfosUseCase,
                        @NonNull final BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
                        @NonNull final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                        @NonNull final GetAccountUseCase getAccountUseCase,
                        @NonNull final JobContract.Router router,
                        @NonNull final AnalyticsManager analyticsManager,
                        @NonNull final Logger logger) {

        mGetHomeJobInfosUseCase = getHomeJobInfosUseCase;
        mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
        mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;

        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        mCities = new ArrayList<>();

        // The account load starts right away and its uuid arrives through GetAccountSubscriber, so
        // mMyId can still be null when the view first asks to edit the profile.
        getAccountUseCase.execute(new GetAccountSubscriber());
    }


    @Override
    public void subscribe(BaseContract.View view) {
        this.mView = (JobContract.View) view;
        // Registering on the default event bus lets the @Subscribe handlers below run; unsubscribe
        // undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the currently attached view can detach itself. A call with any other view leaves
        // both the view reference and the event bus registration in place.
        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }
    //endregion

    //region BASEPRESENTER
    @Override
    public void onViewAppeared(@NonNull final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }
    //endregion

    //region GET HOME JOB INFOS
    @SuppressWarnings("ConstantConditions")
    @Override
    public void fetchHomeJobInfos() {
        // Results land in GetHomeJobInfosSubscriber, which stores them on this presenter before
        // drawing.
        mGetHomeJobInfosUseCase.executeInternet(new GetHomeJobInfosSubscriber(), null);
    }
    //endregion

    //region BOOKMARK JOB OFFER
    @Override
    public void toggleBookmarkJobOffer(@NonNull JobOfferBean job) {
        // The offer's current saved flag decides the direction: a saved offer gets its bookmark
        // deleted, any other gets one added. The flag itself flips only when the request
        // completes.
        if (job.isSaved()) {
            mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(job), job.getJobId());
        } else {
            mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(job), job.getJobId());
            // The bookmark analytics event is sent when the request starts, not on success, so it
            // is tracked even if the request then fails. Removing a bookmark tracks nothing.
            mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent(
                    "emploi",
                    mScreenName,
                    String.valueOf(job.getDepartmentCategory())));
        }
    }
    //endregion

    //region NAVIGATION
    @Override
    public void goToSavedJobOffer() {
        // Each navigation method passes the current mView straight to the router, which uses it to
        // reach an activity.
        mRouter.goToSavedJobOffer(mView);
    }

    @Override
    public void goToAppliedJobOffer() {
        mRouter.goToAppliedJobOffer(mView);
    }

    @Override
    public void goToCompanyPage(@NonNull String companyId) {
        mRouter.goToCompanyPage(mView, companyId);
    }

    @Override
    public void goToJobOfferInfos(@NonNull String jobId) {
        mRouter.goToJobOfferInfos(mView, jobId);
    }

    @Override
    public void goToMoreJobOffer() {
        mRouter.goToMoreJobOffer(mView);
    }
    //endregion

    //region SUBSCRIBERS
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        public final JobOfferBean mJobOfferBean;

        public DeleteBookmarkJobOfferSubscriber(JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onNext(Void result) {
        }

        /**
         * Success is handled in onComplete, since the Void request gives onNext nothing to use.
         * The offer flag and the count change first, whether or not a view is attached, then the
         * view is redrawn. For example, a count of 4 becomes 3 and the view is shown 3.
         */
        @Override
        public void onComplete() {
            mJobOfferBean.setSaved(false);
            --mNbSavedJobOffer;
            if (mView != null) {
                mView.showDeleteBookmarkSuccess();
                mView.showNbSavedJobOffer(mNbSavedJobOffer);
                updateJobOffer(mJobOfferBean);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                // The error callbacks of both bookmark subscribers pass false, while
                // GetHomeJobInfosSubscriber passes true for the same kinds of error.
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            // Server, request and generic failures are logged with a wrapping exception that keeps
            // the cause. No-connection, timeout and not-existing errors are only shown, not
            // logged.
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Mirrors DeleteBookmarkJobOfferSubscriber for adding a bookmark: on completion it marks the
     * offer saved and raises the count by one before redrawing.
     */
    public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        public final JobOfferBean mJobOfferBean;

        public BookmarkJobOfferSubscriber(JobOfferBean jobOfferBean) {
            this.mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onNext(Void result) {
        }

        @Override
        public void onComplete() {
            mJobOfferBean.setSaved(true);
            ++mNbSavedJobOffer;
            if (mView != null) {
                mView.showBookmarkSuccess();
                mView.showNbSavedJobOffer(mNbSavedJobOffer);
                updateJobOffer(mJobOfferBean);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    public class GetHomeJobInfosSubscriber extends InternetResourceObserver<JobHomeBean> {
        @Override
        public void onNext(@NonNull final JobHomeBean homeJob) {
            // All fields are stored before the view check, so data loaded while detached is still
            // there for getCities and for later count changes. Suggestions are read at positions
            // 0, 1 and 2, and the view gets the total suggestion count separately.
            mNbSavedJobOffer = homeJob.getNbSavedJobOffer();
            mNbAppliedJobOffer = homeJob.getNbApplications();
            mFirstSuggestion = homeJob.getSuggestedJobOfferForPosition(0);
            mSecondSuggestion = homeJob.getSuggestedJobOfferForPosition(1);
            mThirdSuggestion = homeJob.getSuggestedJobOfferForPosition(2);
            mCities = homeJob.getCities().getList();
            if (mView != null) {
                mView.showNbSavedJobOffer(mNbSavedJobOffer);
                mView.showNbApplications(mNbAppliedJobOffer);
                mView.showFirstSuggestion(mFirstSuggestion);
                mView.showSecondSuggestion(mSecondSuggestion);
                mView.showThirdSuggestion(mThirdSuggestion);
                mView.setNumberOfSuggestion(homeJob.getNbSuggestedJobOffer());
                // showCities carries no list; mCities, assigned above, is what getCities returns.
                mView.showCities();
            }
        }


        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error on getting Home Job infos", new Exception("Error on getting Home Job infos", e));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error on getting Home Job infos", new Exception("Error on getting Home Job infos", e));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onError(final Throwable e) {
            if (mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Error on getting Home Job infos", new Exception("Error on getting Home Job infos", e));
        }
    }

    /**
     * Stores only the account uuid. A failure is logged and leaves mMyId null.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {
        @Override
        public void onNext(AccountBean account) {
            mMyId = account.getUuid();
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Can't get account", new Exception("Can't get account", e));
        }

        @Override
        public void onComplete() {

        }
    }
    //endregion

    //region EVENTS
    @Subscribe
    public void onJobOfferSaved(JobOfferSavedEvent event) {
        // Each saved event adds one to the count. It also redraws a suggestion slot if the event's
        // offer equals one of the three stored suggestions.
        ++mNbSavedJobOffer;
        if (mView != null) {
            mView.showNbSavedJobOffer(mNbSavedJobOffer);
            updateJobOffer(event.getJobOffer());
        }
    }

    @Subscribe
    public void onJobOfferRemoved(JobOfferRemovedEvent event) {
        // Each removed event subtracts one in the same way, so the count moves without a reload.
        --mNbSavedJobOffer;
        if (mView != null) {
            mView.showNbSavedJobOffer(mNbSavedJobOffer);
            updateJobOffer(event.getJobOffer());
        }
    }

    @Subscribe
    public void onJobOfferApplied(JobOfferAppliedEvent event) {
        // Applied events move only the applied count; no suggestion is redrawn.
        ++mNbAppliedJobOffer;
        if (mView != null) {
            mView.showNbApplications(mNbAppliedJobOffer);
        }
    }
    //endregion

    //region OTHER METHODS
    @Override
    public void goToEditProfile() {
        // Does nothing until the account uuid has arrived.
        if (null != mMyId) {
            mRouter.goToEditProfile(mView, mMyId);
        }
    }

    @Override
    public void goToMultiSearch(String city, Double latitude, Double longitude) {
        // Navigation starts first, then a search request event is tracked.
        mRouter.goToMultiSearch(mView, city, latitude, longitude);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendSearchRequestEvent());
    }

    /**
     * Redraws at most one slot: the first of the three suggestions equal to the given offer. An
     * offer that matches none is ignored. It uses mView without a check, so each caller invokes it
     * only while a view is attached.
     */
    private void updateJobOffer(@NonNull JobOfferBean jobOfferBean) {
        if (jobOfferBean.equals(mFirstSuggestion)) {
            mView.showFirstSuggestion(jobOfferBean);
        } else if (jobOfferBean.equals(mSecondSuggestion)) {
            mView.showSecondSuggestion(jobOfferBean);
        } else if (jobOfferBean.equals(mThirdSuggestion)) {
            mView.showThirdSuggestion(jobOfferBean);
        }
    }
    //endregion

    @Override
    public List<JobHomeBean.CityBean> getCities() {
        // Returns the field itself. A later fetch replaces the reference, so a caller holding the
        // old list must call again to see the new one.
        return mCities;
    }
}
