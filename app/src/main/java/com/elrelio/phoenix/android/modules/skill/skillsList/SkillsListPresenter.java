/*
 * Loads a member's skills through GetSkillsUseCase and keeps the last successful list for the
 * adapter to read. retrieveAllSkills stores the member id and starts the request. The inner
 * subscriber either stores the list and notifies the view, or maps each kind of failure to an
 * error shown on the view. Callbacks and router calls act on whichever view is subscribed at that
 * moment, so a result that arrives after unsubscribe still updates mSkills but notifies nobody.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.List;

/**
 * Loads a member's skills for the list screen and reports results to the view while one is
 * subscribed.
 */
public class SkillsListPresenter extends BasePresenter implements SkillsListContract.Presenter {

    public static final String TAG = "SkillsListPresenter";

    public final GetSkillsUseCase mGetSkillsUseCase;
    public final SkillsListContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Set by subscribe and cleared by unsubscribe only when the same view asks; null in between.
     */
    public SkillsListContract.View mView;
    public List<SkillBean> mSkills;
    public String mMemberId;

    public SkillsListPresenter(GetSkillsUseCase getSkillsUseCase,
                               SkillsListContract.Router router,
                               AnalyticsManager analyticsManager,
                               Logger logger) {
        mGetSkillsUseCase = getSkillsUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException if a view of a different contract subscribes.
        mView = (SkillsListContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // A stale view unsubscribing after a newer one has subscribed leaves the newer view
        // attached.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public void retrieveAllSkills(String memberId) {
        // Kept so the modify action opens the editor on the same member.
        mMemberId = memberId;
        // Each call creates a new subscriber; the stored list is whichever onNext runs last.
        mGetSkillsUseCase.executeInternet(new GetSkillsSubscriber(), memberId);
    }

    @Override
    public void goBack(int result) {
        // mView is passed to the router exactly as it is, which is null when no view is
        // subscribed.
        mRouter.goBack(mView, result);
    }

    @Override
    public void modify() {
        // mMemberId stays null until retrieveAllSkills has run.
        mRouter.modifySkills(mView, mMemberId);
    }

    @Override
    public List<SkillBean> getSkills() {
        // Null until the first successful load.
        return mSkills;
    }

    @Override
    public int getSkillsCount() {
        // Returns 0 before any load, which stops the adapter from calling getSkills while the list
        // is null.
        return mSkills == null ? 0 : mSkills.size();
    }

    public class GetSkillsSubscriber extends InternetResourceObserver<ListBean<SkillBean>> {

        @Override
        public void onNext(ListBean<SkillBean> skills) {
            // Replaces the whole list. The list is stored even when no view is subscribed, so a
            // view that subscribes later can read it.
            mSkills = skills.getList();
            if (mView != null) {
                mView.onSkillsRetrieved();
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }

        @Override
        public void onError(Throwable e) {
            // Generic, request and server failures are logged wrapped in a new Exception, so the
            // log shows this call site with the original cause chained.
            mLogger.error(TAG, "Error retrieving user skills list", new Exception("Error retrieving user skills list", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNoConnectionError() {
            // Connection errors are only shown, not logged, and the same holds for not-found and
            // timeout errors.
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Error retrieving user skills list", new Exception("Error retrieving user skills list", t));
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
            // Request errors are logged the same way as onError and shown as the same generic
            // error.
            mLogger.error(TAG, "Error retrieving user skills list", new Exception("Error retrieving user skills list", e));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            // A timeout also maps to the generic error, without any logging.
            if (mView != null) {
                mView.showGenericError();
            }
        }
    }
}
