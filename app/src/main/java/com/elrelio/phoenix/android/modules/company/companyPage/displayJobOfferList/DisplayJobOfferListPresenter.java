/*
 * Loads a company's job offers, internships or both into one shared list and lets the user
 * bookmark or unbookmark an offer. fetchJobOfferList clears the list, sets mRequestNumber to the
 * number of requests it is about to start, then starts one or two network requests for mCompanyId.
 * Each list subscriber decrements that shared counter on any outcome, and only the callback that
 * brings it to zero updates the view. The bookmark subscribers change the offer's saved flag only
 * once the server confirms. They then refresh the view and post an EventBus event. Every view call
 * is skipped while mView is null.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DisplayJobOfferListPresenter extends BasePresenter implements DisplayJobOfferListContract.Presenter {
    // region CONSTANTS
    public static final String TAG = "DisplayJobOfferListPresenter";
    //endregion

    // region FIELDS
    // 0 = jobs and internships, 1 = jobs only, 2 = internships only
    public int mListType = DisplayJobOfferListContract.EXTRA_ALL;
    /**
     * Set by subscribe and set back to null by unsubscribe, so every subscriber callback checks it
     * before touching the view.
     */
    public DisplayJobOfferListContract.View mView;
    public final DisplayJobOfferListContract.Router mRouter;
    /**
     * Filled by both list subscribers, emptied at the start of each fetch, and returned by
     * reference from getJobOffers, so the view reads this same object.
     */
    public ArrayList<JobOfferBean> mJobOffers;
    /**
     * Must be set through setCompanyUuid before fetchJobOfferList, because both list requests use
     * it as their argument.
     */
    public String mCompanyId;
    public final GetCompanyJobsUseCase mGetCompanyJobsUseCase;
    public final GetCompanyInternshipsUseCase mGetCompanyInternshipsUseCase;
    public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Number of list requests still waiting for a callback: 1 or 2 when set by fetchJobOfferList,
     * and decremented once per request by whichever terminal callback fires.
     */
    public int mRequestNumber;
    /**
     * Taken from the screen in onViewAppeared and sent with bookmark analytics; it stays null
     * until that method runs.
     */
    public String mScreenName;
    //endregion

    // region METHODS
    //region CONSTRUCTORS
    public DisplayJobOfferListPresenter(final DisplayJobOfferListContract.Router router,
                                        final GetCompanyJobsUseCase getCompanyJobsUseCase,
                                        final GetCompanyInternshipsUseCase getCompanyInternshipsUseCase,
                                        final BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
                                        final DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                                        final AnalyticsManager analyticsManager,
                                        final Logger logger) {
        this.mRouter = router;
        this.mGetCompanyJobsUseCase = getCompanyJobsUseCase;
        this.mGetCompanyInternshipsUseCase = getCompanyInternshipsUseCase;
        this.mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
        this.mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;
        mJobOffers = new ArrayList<>();
    }
    //endregion

    //region OVERRIDEN
    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast requires the subscribed view to implement this module's contract View; any
        // other view throws ClassCastException here.
        mView = (DisplayJobOfferListContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears mView only when the same view unsubscribes, so a view that subscribed later is
        // not detached by an older one. subscribe must have been called first.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        mScreenName = screen.getScreenName();
    }

    @Override
    public void setListType(final int type) {
        mListType = type;
    }

    @Override
    public void fetchJobOfferList() {
        // Emptied before any request starts, so a refresh replaces the previous results instead of
        // appending to them.
        mJobOffers.clear();

        if (mListType == DisplayJobOfferListContract.EXTRA_JOBS) {

            // Fetch jobs list
            mRequestNumber = 1;
            // EXTRA_JOBS and EXTRA_INTERNSHIP each start one request. The final else covers
            // EXTRA_ALL and any other value of mListType.
            mGetCompanyJobsUseCase.executeInternet(new GetCompanyJobsSubscriber(), mCompanyId);

        } else if (mListType == DisplayJobOfferListContract.EXTRA_INTERNSHIP) {

            // Fetch internships list
            mRequestNumber = 1;
            mGetCompanyInternshipsUseCase.executeInternet(new GetCompanyInternshipsSubscriber(), mCompanyId);

        } else {

            // Fetch jobs AND internships lists
            mRequestNumber = 2;
            // The counter is set to 2 before either request starts. Example: jobs arrive first and
            // the counter drops to 1 with no UI change; internships arrive and it reaches 0, so
            // the view shows both lists together.
            mGetCompanyJobsUseCase.executeInternet(new GetCompanyJobsSubscriber(), mCompanyId);
            mGetCompanyInternshipsUseCase.executeInternet(new GetCompanyInternshipsSubscriber(), mCompanyId);
        }
    }

    @Override
    public void goToCompanyPage(final String companyId) {
        // The router receives the current view and resolves the activity from it.
        mRouter.goToCompanyPage(mView, companyId);
    }

    @Override
    public void goToJobOfferInfos(final String jobId) {
        mRouter.goToJobOfferInfos(mView, jobId);
    }

    @Override
    public void toggleBookmarkJobOffer(final JobOfferBean jobOfferBean) {
        // The choice follows the offer's current saved flag. The flag is not changed here; it is
        // flipped only in the matching subscriber's onComplete.
        if (jobOfferBean.isSaved()) {
            mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
        } else {
            mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
            // Tracked as soon as the bookmark request starts, before the server answers, and only
            // when adding a bookmark. The category argument is the fixed string "emploi".
            mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent("emploi", mScreenName, String.valueOf(jobOfferBean.getDepartmentCategory())));
        }
    }

    @Override
    public void setCompanyUuid(final String companyId) {
        this.mCompanyId = companyId;
    }

    @Override
    public ArrayList<JobOfferBean> getJobOffers() {
        // Returns the live list held by the presenter, the same object that fetches clear and
        // refill.
        return mJobOffers;
    }
    //endregion
    //endregion


    //region SUBSCRIBERS
    //region JOBS SUBSCRIBER
    public class GetCompanyJobsSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {
        @Override
        public void onNext(final ListBean<JobOfferBean> value) {
            // Decrements, then appends. With two requests, the jobs and internships end up in the
            // list in the order their responses arrive.
            mRequestNumber--;
            mJobOffers.addAll(value.getList());

            // Only the last request to finish updates the view, so with two requests the outcome
            // shown is the last one's. Example: jobs fail first (1), internships succeed (0): the
            // list is shown with internships only and no error. In the reverse order, the error is
            // shown and the jobs stay in mJobOffers.
            if (mRequestNumber == 0 && mView != null) {
                mView.showJobOfferList();
                mView.notifyRefreshFinished();
            }
        }

        /**
         * Left empty because the counter is already decremented in onNext; decrementing here as
         * well would count one request twice.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(final Throwable e) {
            // Each terminal callback decrements once, so the counter can reach zero whether a
            // request succeeds or fails.
            mRequestNumber--;
            mLogger.error(TAG, "Error getting job offer list", new Exception("Error getting job offer list", e));

            if (mRequestNumber == 0 && mView != null) {
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onNotExistingError() {
            // Unlike onError, this path writes nothing to the log before decrementing.
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showNotExistingError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onNoConnectionError() {
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showNoConnectionError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onTimeoutError() {
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                // A timeout is shown as a generic error, not as a connection error.
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onRequestError(final Throwable error) {
            mLogger.error(TAG, "Error getting job offer list", new Exception("Error getting job offer list", error));
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting job offer list", new Exception("Error getting job offer list", e));
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showServerError(true);
                mView.notifyRefreshFinished();
            }
        }
    }
    //endregion

    //region INTERNSHIPS SUBSCRIBER
    public class GetCompanyInternshipsSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {
        /**
         * Same counting and view logic as the jobs subscriber; only the log messages differ.
         */
        @Override
        public void onNext(final ListBean<JobOfferBean> value) {
            mRequestNumber--;
            mJobOffers.addAll(value.getList());

            if (mRequestNumber == 0 && mView != null) {
                mView.showJobOfferList();
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(final Throwable e) {
            mRequestNumber--;
            mLogger.error(TAG, "Error getting internships list", new Exception("Error getting internships list", e));

            if (mRequestNumber == 0 && mView != null) {
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onNotExistingError() {
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showNotExistingError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onNoConnectionError() {
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showNoConnectionError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onTimeoutError() {
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onRequestError(final Throwable error) {
            mLogger.error(TAG, "Error getting internships list", new Exception("Error getting internships list", error));
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showGenericError(true);
                mView.notifyRefreshFinished();
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting internships list", new Exception("Error getting internships list", e));
            mRequestNumber--;

            if (mRequestNumber == 0 && mView != null) {
                mView.showServerError(true);
                mView.notifyRefreshFinished();
            }
        }
    }
    //endregion

    //region BOOKMARK SUBSCRIBER
    public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        /**
         * The same bean object that sits in mJobOffers, so the changes made in onComplete show up
         * in the shared list.
         */
        public final JobOfferBean mJobOfferBean;

        public BookmarkJobOfferSubscriber(final JobOfferBean bean) {
            this.mJobOfferBean = bean;
        }

        @Override
        public void onNext(final Void value) {

        }

        @Override
        public void onComplete() {
            // The saved flag changes only after the server confirms. The event is posted even when
            // no view is attached, so other subscribers still hear of the change.
            mJobOfferBean.setSaved(true);
            if (mView != null) {
                mView.setBookmark(mJobOfferBean);
                mView.showBookmarkSuccess();
            }
            EventBus.getDefault().post(new JobOfferSavedEvent(mJobOfferBean));
        }

        @Override
        public void onError(final Throwable e) {
            // Errors here pass false to the view's show methods, where list-loading errors pass
            // true. The saved flag stays as it was, so the button state does not change.
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        /**
         * No counter is involved, since a bookmark request never changes mRequestNumber.
         */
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
        public void onRequestError(final Throwable error) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", error));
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
    }
    //endregion


    //region DELETE BOOKMARK SUBSCRIBER
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {
        public final JobOfferBean mJobOfferBean;

        public DeleteBookmarkJobOfferSubscriber(final JobOfferBean bean) {
            this.mJobOfferBean = bean;
        }

        @Override
        public void onNext(final Void value) {

        }

        @Override
        public void onComplete() {
            // Mirrors the bookmark case: the flag is cleared on the shared bean, the view is
            // refreshed if attached, and a removed event is always posted.
            mJobOfferBean.setSaved(false);
            if (mView != null) {
                mView.setBookmark(mJobOfferBean);
                mView.showDeleteBookmarkSuccess();
            }
            EventBus.getDefault().post(new JobOfferRemovedEvent(mJobOfferBean));
        }

        @Override
        public void onError(final Throwable e) {
            // On failure the bean keeps saved set to true, so another toggle will try the delete
            // again.
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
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
        public void onRequestError(final Throwable error) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", error));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }
        @Override
        public void onServerError(final Throwable e) {
            // Server errors are logged and reported as server errors; the bean is left unchanged.
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showServerError(false);
            }
        }
    }
    //endregion
    //endregion
}
