/*
 * Presents the list of pending DCR entries: it loads them page by page, lets the user accept or
 * reject each one, and reports screen and action events to analytics. The view attaches through
 * subscribe and detaches through unsubscribe. Each async callback checks mView for null, so
 * results that arrive after detach still change mDcrs but not the screen. The view reads mDcrs
 * through getDcrs, and the subscribers keep it in step by reporting insert ranges and removed
 * positions. mPage moves forward only when a page loads successfully.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DcrWaitingPresenter extends BasePresenter implements DcrWaitingContract.Presenter {
    public static final String TAG = "DcrWaitingPresenter";
    /**
     * Sets both the page size requested and the last-page test. A page of exactly 20 rows counts
     * as possibly followed by more, while a page of 19 ends loading.
     */
    public static final int DCR_PAGE_SIZE = 20;

    public DcrWaitingContract.View mView;
    public final DcrWaitingContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final RetrieveDCRUseCase mRetrieveDCRUseCase;
    public final AcceptDcrUseCase mAcceptDcrUseCase;
    public final IgnoreDcrUseCase mIgnoreDcrUseCase;
    public final Logger mLogger;
    /**
     * Set in onViewAppeared and used to tag analytics events; it is null until the view has
     * appeared.
     */
    public String mScreenName;
    public List<UserBean> mDcrs;
    /**
     * Number of the next page to fetch. It starts at 1, is incremented after each successful page
     * and is reset by refresh. A failed load leaves it unchanged, so mPage == 1 in an error
     * handler means the first page failed.
     */
    public int mPage;

    public DcrWaitingPresenter(DcrWaitingContract.Router router,
                               AnalyticsManager analyticsManager,
                               RetrieveDCRUseCase retrieveDCRUseCase,
                               AcceptDcrUseCase acceptDcrUseCase,
                               IgnoreDcrUseCase ignoreDcrUseCase,
                               final Logger logger) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mRetrieveDCRUseCase = retrieveDCRUseCase;
        mAcceptDcrUseCase = acceptDcrUseCase;
        mIgnoreDcrUseCase = ignoreDcrUseCase;
        mLogger = logger;
        mDcrs = new ArrayList<>();
        mPage = 1;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast requires the subscribing view to implement DcrWaitingContract.View; any other
        // view throws ClassCastException.
        mView = (DcrWaitingContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears the reference only if the same view detaches. A stale view that unsubscribes
        // after a new one has subscribed does not drop the new one.
        if (mView.equals(view)) {
            mView = null;
        }
    }


    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
    }

    @Override
    public void onProfileClicked(String uuid) {
        mRouter.showProfile(mView, uuid);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void retrieveDcr() {
        // Requests the page held in mPage. The subscriber appends the result and advances mPage,
        // so the next call fetches the following page.
        mRetrieveDCRUseCase.executeInternet(new RetrieveDCRSubscriber(),
                new RetrieveDCRUseCase.Params(mPage, DCR_PAGE_SIZE));
    }

    @Override
    public void acceptDcr(UserBean dcr) {
        // The row stays in mDcrs until the server call completes, and
        // AcceptDcrSubscriber.onComplete removes it. The analytics event is tracked when the
        // request starts, whatever the outcome.
        mAcceptDcrUseCase.executeInternet(new AcceptDcrSubscriber(dcr), dcr.getUuid());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.acceptAskContactEvent(mScreenName));
    }

    @Override
    public void rejectDcr(UserBean dcr) {
        // As with accept, the row is removed only on completion, and the decline event is tracked
        // right away regardless of the result.
        mIgnoreDcrUseCase.executeInternet(new RejectDcrSubscriber(dcr), dcr.getUuid());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.declineAskContactEvent(mScreenName));
    }

    @Override
    public void goToSearch() {
        mRouter.goToSearch(mView);
    }

    @Override
    public List<UserBean> getDcrs() {
        return mDcrs;
    }

    @Override
    public void refresh() {
        // Resets paging and empties the shared list before the new request, so the next onNext
        // inserts from position 0. Clearing the list here does not notify the view.
        mPage = 1;
        mDcrs.clear();
        retrieveDcr();
    }

    public class RetrieveDCRSubscriber extends InternetResourceObserver<ListBean<UserBean>> {
        @Override
        public void onNext(@NonNull ListBean<UserBean> dcrs) {
            // Holds the list size before the append, which is the start index of the new rows.
            // Example: with 20 rows held and mPage at 2, a page of 7 gives the view (20, 7, true)
            // and sets mPage to 3.
            int addedDcrsCount = mDcrs.size();
            mDcrs.addAll(dcrs.getList());
            mPage++;

            if (mView != null) {
                // a page shorter than the page size means there is nothing more to load
                mView.notifyDcrsRecieved(addedDcrsCount, dcrs.getList().size(), dcrs.getList().size() < DCR_PAGE_SIZE);
            }
        }

        /**
         * onError, onServerError and onRequestError log the cause wrapped in a new Exception. The
         * no-connection, not-existing and timeout handlers only update the view. Every handler
         * here passes mPage == 1, which is true only when the first page failed.
         */
        @Override
        public void onError(@NonNull Throwable t) {
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showGenericError(mPage == 1);
            }
            mLogger.error(TAG, "Error retrieving dcr contacts", new Exception("Error retrieving dcr contacts", t));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error retrieving dcr contacts", new Exception("Error retrieving dcr contacts", error));
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showServerError(mPage == 1);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showNotExistingError(mPage == 1);
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable error) {
            mLogger.error(TAG, "Error retrieving dcr contacts", new Exception("Error retrieving dcr contacts", error));
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showGenericError(mPage == 1);
            }
        }

        /**
         * Nothing to do here, because onNext already makes every list change.
         */
        @Override
        public void onComplete() {
        }
    }

    /**
     * On success, removes the accepted row and broadcasts its uuid. On any error it shows the
     * error with false and leaves mDcrs untouched.
     */
    public class AcceptDcrSubscriber extends InternetResourceObserver<Void> {
        public UserBean mDcr;

        public AcceptDcrSubscriber(UserBean dcr) {
            mDcr = dcr;
        }

        @Override
        public void onComplete() {
            // Finds the row by equality; if it is already gone the index is -1 and it is skipped.
            int position = mDcrs.indexOf(mDcr);
            if (position >= 0) {
                mDcrs.remove(position);
            }
            if (mView != null && position >= 0) {
                mView.notifyDcrAccepted(position);
            }
            // Posted even when the row was not found, so subscribers on the default bus learn of
            // the acceptance whatever the state of this list.
            EventBus.getDefault().post(new DcrAcceptedEvent(mDcr.getUuid()));
        }

        @Override
        public void onError(Throwable t) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Error accept dcr contact", new Exception("Error accept dcr contact", t));
        }

        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Error accept dcr contact", new Exception("Error accept dcr contact", error));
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
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error accept dcr contact", new Exception("Error accept dcr contact", error));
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
    }

    /**
     * Mirrors AcceptDcrSubscriber, except that success notifies the view through notifyDcrIgnored
     * and posts no bus event.
     */
    public class RejectDcrSubscriber extends InternetResourceObserver<Void> {
        public UserBean mDcr;

        public RejectDcrSubscriber(UserBean dcr) {
            mDcr = dcr;
        }

        @Override
        public void onComplete() {
            // Same lookup as for accept: a row that is no longer listed gives -1 and is skipped.
            int position = mDcrs.indexOf(mDcr);
            if (position >= 0) {
                mDcrs.remove(position);
            }
            if (mView != null && position >= 0) {
                mView.notifyDcrIgnored(position);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Error ignore dcr contact", new Exception("Error ignore dcr contact", t));
        }

        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Error ignore dcr contact", new Exception("Error ignore dcr contact", error));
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
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Error ignore dcr contact", new Exception("Error ignore dcr contact", error));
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
    }
}
