/*
 * Loads the sent DCR list page by page and turns each network outcome into a view call.
 * retrieveSentDcr asks the use case for page mPage of SENT_DCR_PAGE_SIZE items and passes a
 * RetrieveDCRSentSubscriber. On success the subscriber appends to mDcrs, which getDcrs hands to
 * the view, and advances mPage. refresh resets the page and the list before fetching again.
 * subscribe attaches the view and unsubscribe detaches it, and every subscriber callback checks it
 * for null, so a result that arrives after detach still updates the list but reaches no screen.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class DcrSentPresenter extends BasePresenter
        implements DcrSentContract.Presenter {

    public final static String TAG = "DcrSentPresenter";

    /**
     * Also serves as the end-of-list test: a page with fewer items than this is treated as the
     * last one.
     */
    public static final int SENT_DCR_PAGE_SIZE = 20;

    public DcrSentContract.View mView;
    public DcrSentContract.Router mRouter;

    public String mScreenName;

    public final AnalyticsManager mAnalyticsManager;

    public final RetrieveSentDCRUseCase mRetrieveSentDCRUseCase;

    public final Logger mLogger;

    /**
     * One growing list of every page loaded since the last refresh; getDcrs returns this same
     * instance, so the view reads it live.
     */
    public final ArrayList<UserBean> mDcrs;

    /**
     * One-based number of the next page to request; it only advances on success, so mPage == 1 in
     * the error callbacks means nothing has loaded yet.
     */
    public int mPage;

    public DcrSentPresenter(@NonNull final DcrSentContract.Router router,
                            @NonNull final AnalyticsManager analyticsManager,
                            @NonNull final RetrieveSentDCRUseCase retrieveSentDCRUseCase,
                            @NonNull final Logger logger) {
        this.mRouter = router;
        this.mAnalyticsManager = analyticsManager;
        this.mRetrieveSentDCRUseCase = retrieveSentDCRUseCase;

        this.mLogger = logger;

        this.mDcrs = new ArrayList<>();

        mPage = 1;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast requires the subscribing view to implement DcrSentContract.View; any other view
        // fails here with a ClassCastException.
        mView = (DcrSentContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears the reference only when the same view detaches, so an older view unsubscribing
        // late does not drop a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);

        // Kept for the analytics event sent by onProfileClicked; it stays null until the screen
        // first appears.
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(
                AnalyticsEventManager.setNetworkScreen(mScreenName, "")
        );
    }

    @Override
    public void onDcrRequestCancel(final String uuid) {
        // no op
    }

    @Override
    public void onProfileClicked(final String uuid) {
        mRouter.showProfile(mView, uuid);

        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public List<UserBean> getDcrs() {
        return mDcrs;
    }

    @Override
    public void goToSearch() {
        mRouter.goToSearch(mView);
    }

    @Override
    public void refresh() {
        // The page is reset before the list is cleared, so the next onNext appends from offset 0
        // and the view can treat it as a full reload.
        mPage = 1;
        mDcrs.clear();
        retrieveSentDcr();
    }

    @Override
    public void retrieveSentDcr() {
        // mPage is read at call time, and each call builds a fresh subscriber.
        mRetrieveSentDCRUseCase.executeInternet(new RetrieveDCRSentSubscriber(),
                new RetrieveSentDCRUseCase.Params(mPage, SENT_DCR_PAGE_SIZE));
    }

    /**
     * An inner class, so the callbacks share the presenter's list, page counter and view.
     */
    public class RetrieveDCRSentSubscriber extends InternetResourceObserver<ListBean<UserBean>> {

        @Override
        public void onNext(ListBean<UserBean> userBeanListBean) {
            // Worked example: with 20 items already loaded and 7 returned, the view gets (true,
            // 20, 7). Insertion starts at 20, seven items are added, and 7 < 20 marks the list
            // finished; mPage moves from 2 to 3.
            int oldSize = mDcrs.size();
            mDcrs.addAll(userBeanListBean.getList());
            mPage++;

            if (mView != null) {
                mView.showDcrContactSent(userBeanListBean.getList().size() < SENT_DCR_PAGE_SIZE, oldSize,
                        userBeanListBean.getList().size());
            }
        }

        @Override
        public void onError(Throwable error) {
            // Wraps the cause so the log carries this message plus the original stack trace.
            mLogger.error(TAG, "Error retrieving dcr sent contacts", new Exception("Error retrieving dcr sent contacts", error));

            if (mView != null) {
                // notifyErrorRecievingDcrs always comes before the specific error call, so the
                // view leaves its loading state first.
                mView.notifyErrorRecievingDcrs();
                // True only when the very first page failed, letting the view pick a full-screen
                // error instead of a brief message over existing items.
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onComplete() {
            // no op
        }

        @Override
        public void onNoConnectionError() {
            // Connectivity failures are not logged, unlike onError, onServerError and
            // onRequestError.
            if (mView != null) {
                mView.notifyErrorRecievingDcrs();
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving dcr sent contacts", new Exception("Error retrieving dcr sent contacts", throwable));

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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving dcr sent contacts", new Exception("Error retrieving dcr sent contacts", throwable));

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
    }
}
