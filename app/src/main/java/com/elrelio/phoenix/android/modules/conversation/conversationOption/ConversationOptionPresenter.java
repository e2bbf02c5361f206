/*
 * Runs the options screen of a one-to-one conversation for a subscribed view. The conversation id
 * and the other user are set before any action. goToUserProfile, goToUserPicture and reportUser
 * read mUser, so setUser must come first. leaveConversation and reportUser start network use cases
 * with subscribers that share one error routing. Completion goes through the router, and mLeaved
 * records a finished leave for the back navigation. Analytics events carry the screen name stored
 * by onViewAppeared.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ReportMemberDialogFragment;

/**
 * Presenter of the options of a one-to-one conversation: the other participant's profile and
 * picture, reporting that participant, and leaving the conversation.
 */
public class ConversationOptionPresenter extends BasePresenter implements ConversationOptionContract.Presenter,
        ReportMemberDialogFragment.ReportDialogPresenter {

    /**
     * Tag for the error log entries written by the subscribers.
     */
    public static final String TAG = "ConversationOptionPresenter";

    public final LeaveConversationUseCase mLeaveConversationUseCase;
    public final ReportProfileUseCase mReportProfileUseCase;
    public final ConversationOptionContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    /**
     * Null after unsubscribe; each subscriber callback checks it, so a result arriving after the
     * screen is gone is dropped.
     */
    public ConversationOptionContract.View mView;
    /**
     * Null until onViewAppeared runs, and then it is sent with the leave and report events.
     */
    public String mScreenName;

    public String mConversationId;
    public UserBean mUser;
    /**
     * Set once the conversation has been left, so going back tells the conversation screen.
     */
    public boolean mLeaved = false;

    public ConversationOptionPresenter(LeaveConversationUseCase leaveConversationUseCase,
                                       ReportProfileUseCase reportProfileUseCase,
                                       ConversationOptionContract.Router router,
                                       AnalyticsManager analyticsManager,
                                       Logger logger) {
        mLeaveConversationUseCase = leaveConversationUseCase;
        mReportProfileUseCase = reportProfileUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException for any view that is not this screen's View.
        mView = (ConversationOptionContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view that is subscribed now is cleared, so an old view unsubscribing late
        // cannot detach a newer one.
        if (mView != null && mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    @Override
    public void setUser(UserBean user) {
        mUser = user;
    }

    @Override
    public UserBean getUser() {
        return mUser;
    }

    @Override
    public void goToPrevious() {
        // The router receives mLeaved, so the screen below learns whether the conversation was
        // left.
        mRouter.goToPrevious(mView, mLeaved);
    }

    @Override
    public void goToUserProfile() {
        // Throws a NullPointerException if setUser has not been called.
        mRouter.goToUserProfile(mView, mUser.getUuid());
    }

    @Override
    public void goToUserPicture() {
        mRouter.goToUserPicture(mView, mUser.getAvatarUrl());
    }

    @Override
    public void leaveConversation() {
        // The event is tracked when the request starts, whether or not the leave later succeeds.
        mLeaveConversationUseCase.executeInternet(new LeaveConversationSubscriber(), mConversationId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteConversationEvent(mScreenName));
    }

    /**
     * The member is always the other participant of the conversation; memberId is not used.
     */
    @Override
    public void reportUser(String memberId, String reason) {
        // The uuid comes from mUser, so setUser must have been called.
        mReportProfileUseCase.executeInternet(new ReportProfileSubscriber(),
                new ReportProfileUseCase.Params(mUser.getUuid(), reason));
        mAnalyticsManager.trackEvent(AnalyticsEventManager.reportContactEvent(mScreenName));
    }

    ///////////////////////////////////
    // Request Subscribers
    ///////////////////////////////////

    /**
     * Base of the two request subscribers: each error shows its snackbar.
     */
    public abstract class OptionSubscriber extends InternetResourceObserver<Void> {

        /**
         * Logged with the cause on general, server and request errors; the no-connection,
         * not-existing and timeout cases are not logged.
         */
        public final String mErrorMessage;

        public OptionSubscriber(String errorMessage) {
            super();
            mErrorMessage = errorMessage;
        }

        @Override
        public void onNext(Void value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable e) {
            // The cause is wrapped in a new Exception that carries the message, so the log keeps
            // both.
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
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
        public void onServerError(Throwable e) {
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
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
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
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
    }

    /**
     * Once left, the screen closes and the conversation screen, told by the result, closes too.
     */
    public class LeaveConversationSubscriber extends OptionSubscriber {

        public LeaveConversationSubscriber() {
            super("Error leaving conversation");
        }

        @Override
        public void onComplete() {
            // Set even when no view is attached, so a later goToPrevious still reports the leave.
            mLeaved = true;
            if (mView != null) {
                mRouter.exitAfterDelete(mView);
            }
        }
    }

    public class ReportProfileSubscriber extends OptionSubscriber {

        public ReportProfileSubscriber() {
            super("Error reporting profile");
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                // The router is told first, and then the view shows that the report was sent; both
                // are skipped with no view attached.
                mRouter.setUserReported(mView);
                mView.notifyProfileReported();
            }
        }
    }
}
