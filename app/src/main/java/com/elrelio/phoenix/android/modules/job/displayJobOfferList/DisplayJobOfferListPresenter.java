/*
 * Drives a job offer list screen: it loads suggested offers, switches the bookmark on a single
 * offer, sends analytics and passes navigation to the router. The view is attached by subscribe
 * and released by unsubscribe. Every callback in the three inner observers checks mView for null
 * first, so results that arrive after the view has left are dropped. Each network call gets a new
 * inner observer. The bookmark observers change the offer's saved flag only on completion, then
 * update the view and post an EventBus event. onViewAppeared should run before a bookmark is
 * added, or the analytics event carries a null screen name.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import org.greenrobot.eventbus.EventBus;

public class DisplayJobOfferListPresenter extends BasePresenter implements DisplayJobOfferListContract.Presenter {

    public static final String TAG = "DisplayJobOfferListPresenter";

    public final DisplayJobOfferListContract.Router mRouter;
    public final GetJobOfferSuggestionUseCase mGetJobOfferSuggestionUseCase;
    public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Set only between subscribe and unsubscribe and null otherwise, which is why the observer
     * callbacks guard every use of it.
     */
    public DisplayJobOfferListContract.View mView;

    /**
     * Filled by onViewAppeared and null until then; it is sent with the bookmark analytics event.
     */
    public String mScreenName;

    public DisplayJobOfferListPresenter(DisplayJobOfferListContract.Router router,
                                        GetJobOfferSuggestionUseCase getJobOfferSuggestionUseCase,
                                        BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
                                        DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                                        AnalyticsManager analyticsManager,
                                        Logger logger) {

        mRouter = router;
        mGetJobOfferSuggestionUseCase = getJobOfferSuggestionUseCase;
        mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
        mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast assumes the view implements the list contract; any other view throws
        // ClassCastException.
        mView = (DisplayJobOfferListContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {

        // Clears the field only when the view that subscribed is the one leaving, so a newer view
        // that subscribed in between stays attached.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void fetchJobOfferList() {
        // The suggestion request takes no parameter, so null is passed; results and errors come
        // back through GetJobOfferSuggestionSubscriber.
        mGetJobOfferSuggestionUseCase.executeInternet(new GetJobOfferSuggestionSubscriber(), null);
    }

    @Override
    public void goToCompanyPage(String companyId) {
        mRouter.goToCompanyPage(mView, companyId);
    }

    @Override
    public void goToJobOfferInfos(String jobId) {
        mRouter.goToJobOfferInfos(mView, jobId);
    }

    @Override
    public void toggleBookmarkJobOffer(JobOfferBean jobOfferBean) {

        // Chooses by the flag currently on the bean: a saved offer is unbookmarked, any other
        // offer is bookmarked. The flag is not changed here but in the matching observer's
        // onComplete, so a failed request leaves it unchanged.
        if (jobOfferBean.isSaved()) {

            mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
        } else {

            mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
            // Tracked when the request starts rather than when it succeeds, so the event is sent
            // even if the bookmark later fails; removals send no event.
            mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent("emploi", this.mScreenName, String.valueOf(jobOfferBean.getDepartmentCategory())));
        }
    }


    /**
     * Handles the suggestion list request. Each error display is called with true here, while the
     * two bookmark observers pass false.
     */
    public class GetJobOfferSuggestionSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {

        @Override
        public void onNoConnectionError() {

            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {

            // Server, request and unexpected errors are logged wrapped in a new Exception that
            // carries this message with the original cause. No-connection, not-existing and
            // timeout cases are only shown to the user.
            mLogger.error(TAG, "Error getting job offer suggestion list",
                new Exception("Error getting job offer suggestion list", throwable));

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
        public void onRequestError(Throwable throwable) {

            mLogger.error(TAG, "Error getting job offer suggestion list",
                new Exception("Error getting job offer suggestion list", throwable));

            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        /**
         * A timeout gets the same generic error display as a request error but is not logged.
         */
        @Override
        public void onTimeoutError() {

            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onError(Throwable throwable) {

            if (mView != null) {
                mView.showGenericError(true);
            }

            mLogger.error(TAG, "Error getting job offer suggestion list",
                new Exception("Error getting job offer suggestion list", throwable));
        }

        /**
         * The whole list goes to the view in one call; if no view is attached, the result is lost.
         */
        @Override
        public void onNext(ListBean<JobOfferBean> jobOfferBeanList) {

            if (mView != null) {
                mView.showJobOfferList(jobOfferBeanList);
            }

        }

        @Override
        public void onComplete() {
            // Do nothing
        }
    }

    /**
     * Keeps the bean that should be marked saved. The request returns no body, so success is
     * detected only in onComplete.
     */
    public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

        public final JobOfferBean mJobOfferBean;

        public BookmarkJobOfferSubscriber(JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onNoConnectionError() {

            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {

            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", throwable));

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
        public void onRequestError(Throwable throwable) {

            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer",throwable));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(Throwable throwable) {

            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", throwable));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNext(Void aVoid) {
            //No response
        }

        @Override
        public void onComplete() {

            // Changes the same bean object the caller passed to toggleBookmarkJobOffer, so
            // anything holding it sees the new state. It runs before setBookmark so the view shows
            // the saved state.
            mJobOfferBean.setSaved(true);

            if (mView != null) {
                mView.setBookmark(mJobOfferBean);
                mView.showBookmarkSuccess();
            }

            // Posted even when no view is attached, so listeners on the default bus still learn
            // about the change.
            EventBus.getDefault().post(new JobOfferSavedEvent(mJobOfferBean));
        }
    }

    /**
     * Mirror of BookmarkJobOfferSubscriber for removing a bookmark, with the same error handling
     * and logging.
     */
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

        public final JobOfferBean mJobOfferBean;

        public DeleteBookmarkJobOfferSubscriber(JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onNoConnectionError() {

            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {

            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer",throwable));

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
        public void onRequestError(Throwable throwable) {

            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", throwable));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onError(Throwable throwable) {

            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", throwable));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNext(Void aVoid) {
            //No response
        }

        @Override
        public void onComplete() {

            // Cleared only on success; after any error the bean stays saved, so the next toggle
            // tries the removal again.
            mJobOfferBean.setSaved(false);

            if (mView != null) {
                mView.setBookmark(mJobOfferBean);
                mView.showDeleteBookmarkSuccess();
            }

            // Posted whether or not a view is attached, just like the saved event.
            EventBus.getDefault().post(new JobOfferRemovedEvent(mJobOfferBean));
        }
    }
}
