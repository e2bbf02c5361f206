/*
 * Loads the activity departments over the network for a picker screen, keeps the last list
 * received, and hands the chosen department, or a cancel, to the router. A view attaches with
 * subscribe and detaches with unsubscribe. fetchActivityDepartmentList starts a request, and the
 * inner subscriber stores the result in mDepartments before asking the view, if one is still
 * attached, to redraw or show an error. getActivityDepartmentList only reads the stored list, so
 * it has data only after showDepartmentList has been triggered.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import com.elrelio.phoenix.android.domain.bean.DepartmentBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class ActivityDepartmentPresenter extends BasePresenter
        implements ActivityDepartmentContract.Presenter {
    private static final String TAG = ActivityDepartmentPresenter.class.getSimpleName();

    // data
    private final GetDepartmentsUseCase mGetDepartmentsUseCase;
    /**
     * Stays null until the first successful onNext, and each later result replaces it whole.
     */
    private List<DepartmentBean> mDepartments;

    // others
    private final ActivityDepartmentContract.Router mRouter;
    private final AnalyticsManager mAnalyticsManager;
    private final Logger mLogger;
    /**
     * Null while no view is attached. Every subscriber callback checks it, so a result that
     * arrives after the screen has gone is not shown, though onNext still stores the list.
     */
    private ActivityDepartmentContract.View mView;

    public ActivityDepartmentPresenter(GetDepartmentsUseCase getDepartmentsUseCase,
                                       ActivityDepartmentContract.Router router,
                                       Logger logger, AnalyticsManager analyticsManager) {
        super();
        mGetDepartmentsUseCase = getDepartmentsUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (ActivityDepartmentContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears the reference only when the leaving view is the one held, so a late unsubscribe
        // from an older view does not detach a newer one.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // Records a sign-up screen event under the current screen's name, with an empty string as
        // the second argument.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSignUpScreen(currentScreen.getScreenName(), ""));
    }

    @Override
    public List<DepartmentBean> getActivityDepartmentList() {
        // Before any data arrives this returns a new empty list rather than null, so callers can
        // size and iterate it without a check. The empty list is not stored, so each call gets a
        // fresh one.
        return (mDepartments != null) ? mDepartments : new ArrayList<>();
    }

    @Override
    public void sendDepartment(DepartmentBean department) {
        // Hands off to the router, which sets the activity result with this department and
        // finishes the screen.
        mRouter.exitWithDepartment(mView, department);
    }

    @Override
    public void fetchActivityDepartmentList() {
        // Each call builds a new subscriber and starts another request with a null parameter. If
        // calls overlap, whichever result arrives last is the one left in mDepartments.
        mGetDepartmentsUseCase.executeInternet(new GetDepartmentsSubscriber(), null);
    }

    @Override
    public void onBackClicked() {
        mRouter.exitWithoutResult(mView);
    }

    /**
     * Maps each outcome of the request to one view call. A list goes to showDepartmentList, a
     * server error to showServerError, a missing resource to showNotExistingError and no
     * connection to showNoConnectionError. Generic, request and timeout errors all go to
     * showGenericError.
     */
    public class GetDepartmentsSubscriber extends InternetResourceObserver<List<DepartmentBean>> {
        @Override
        public void onNext(List<DepartmentBean> value) {
            mDepartments = value;

            if (mView != null) {
                mView.showDepartmentList();
            }
        }

        @Override
        public void onError(Throwable e) {
            String message = "error getting activity departments";
            // Wraps the cause in a new Exception that carries the same message, so the log entry
            // has both the text and the original stack trace.
            mLogger.error(TAG, message, new Exception(message, e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable cause) {
            String message = "error getting activity departments";
            mLogger.error(TAG, message, new Exception(message, cause));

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
        public void onRequestError(Throwable throwable) {
            String message = "error getting activity departments";
            // Logged the same way as onError and onServerError. The connection, not-existing and
            // timeout cases are not logged and only update the view.
            mLogger.error(TAG, message, new Exception(message, throwable));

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
        public void onComplete() {
            // ignore
        }
    }
}
