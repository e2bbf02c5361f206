/*
 * Drives the visits screen. retrieveVisitProfile loads the account first, then fetches the first
 * page of visits whether or not the account load succeeded. loadMoreVisits fetches further pages,
 * using the visit date of the last loaded visit as the cursor. Each page is appended to the shared
 * mVisits list, and the view is told which range was added; the view reads the list and the total
 * back through the getters. The other actions (messaging a user, sending a contact request,
 * marking visits seen) run use cases whose inner observers turn each outcome into view errors,
 * router navigation or EventBus events, checking the view for null first.
 */
package com.elrelio.phoenix.android.modules.visit;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.bean.VisitBean;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.event.VisitsSeenEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase;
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

public class VisitPresenter extends BasePresenter implements VisitContract.Presenter{

    public static final String TAG = VisitPresenter.class.getSimpleName();

    /**
     * Page size sent with every visit request, for both the first page and the later pages.
     */
    public static final int VISIT_SIZE = 15;

    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;

    public final GetVisitsProfileUseCase mGetVisitsProfileUseCase;
    public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
    public final SendDcrUseCase mSendDcrUseCase;
    public final MarkVisitsAsSeenUseCase mMarkVisitsAsSeenUseCase;
    public final GetAccountUseCase mGetAccountUseCase;

    /**
     * Holds the visits in fetch order, with each page appended. Only retrieveVisitProfile clears
     * it. getVisits hands out this same list, so the view sees appended items without a copy.
     */
    public ArrayList<VisitBean> mVisits;
    /**
     * Overwritten by each page with the total the server reports, so it can be larger than
     * mVisits.size() while more pages remain.
     */
    public int mTotalVisits;

    public String mScreenName;

    /**
     * Stays null until an account load succeeds; while it is null, isUserPremium returns false.
     */
    public AccountBean mAccount;

    /**
     * Set by subscribe and cleared by unsubscribe, so it can be null when an observer callback
     * arrives late.
     */
    public VisitContract.View mView;
    public final VisitContract.Router mRouter;

    public VisitPresenter(VisitContract.Router router, GetVisitsProfileUseCase getVisitsProfileUseCase,
                   SendDcrUseCase sendDcrUseCase, GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
                   GetAccountUseCase getAccountUseCase, MarkVisitsAsSeenUseCase markVisitsAsSeenUseCase, AnalyticsManager analyticsManager, Logger logger) {
        this.mRouter = router;
        this.mGetVisitsProfileUseCase = getVisitsProfileUseCase;
        this.mSendDcrUseCase = sendDcrUseCase;
        this.mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
        this.mGetAccountUseCase = getAccountUseCase;
        this.mMarkVisitsAsSeenUseCase = markVisitsAsSeenUseCase;

        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;

        // Starts empty so that getVisits and getVisitsTotal can be called before any load
        // finishes.
        mVisits = new ArrayList<>();
        mTotalVisits = 0;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast requires the subscribing view to implement VisitContract.View; any other view
        // throws ClassCastException.
        mView = (VisitContract.View) view;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Clears the reference only when the same view unsubscribes, so a stale view leaving
        // cannot detach a newer one that has already subscribed.
        if (mView.equals(view)) mView = null;
    }


    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        // The screen name is kept for the analytics events sent later by onProfileClicked and
        // addContact.
        mAnalyticsManager.setCurrentScreen(currentScreen);

        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
    }

    @Override
    public void onProfileClicked(String id) {
        mRouter.goToProfile(mView, id);

        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void goToEditProfile() {
        mRouter.goToEditProfile(mView);
    }


    @Override
    public void retrieveVisitProfile() {
        // Clearing first makes a reload replace the list instead of extending it; the first page
        // then reports a previousSize of 0.
        mVisits.clear();
        // The visits request is not sent from here; it is chained from GetAccountSubscriber once
        // the account call finishes, successfully or not.
        mGetAccountUseCase.execute(new GetAccountSubscriber(), null);
    }

    @Override
    public void sendMessageToUser(UserBean profile) {
        final ArrayList<String> participants = new ArrayList<>();
        // A single-element participant list made of the profile's uuid identifies the one-to-one
        // conversation with that user.
        participants.add(profile.getUuid());

        // The subscriber keeps the profile so that, if no conversation exists, it can open a new
        // one using the uuid and full name.
        mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(profile), participants);
    }

    @Override
    public void addContact(String id) {
        // The id is the request parameter and is also kept by the subscriber, which puts it in the
        // DcrSentEvent posted on success.
        mSendDcrUseCase.executeInternet(new SendDcrSubscriber(id), id);

        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
    }

    @Override
    public int getVisitsTotal() {
        return mTotalVisits;
    }

    @Override
    public List<VisitBean> getVisits() {
        return mVisits;
    }

    @Override
    public boolean isUserPremium() {
        if (mAccount != null) {
            return mAccount.isPremium();
        }
        return false;
    }

    @Override
    public void loadMoreVisits() {
        // Precondition: at least one visit must be loaded. On an empty list, size() - 1 is -1 and
        // get throws IndexOutOfBoundsException.
        final Long timestamp = mVisits.get(mVisits.size() - 1).getVisitDate();
        // The non-null timestamp marks this subscriber as a next-page load, so its errors are
        // reported with false.
        mGetVisitsProfileUseCase.executeInternet(new GetVisitProfileSubscriber(timestamp), new GetVisitsProfileUseCase.Params(VISIT_SIZE, timestamp));
    }

    @Override
    public void notifyVisitsDisplayed() {
        // The subscriber only posts VisitsSeenEvent when the call completes; it shows nothing on
        // failure.
        mMarkVisitsAsSeenUseCase.executeInternet(new MarkVisitsSubscriber());
    }

    /**
     * Both outcomes lead to the same first-page request with a null cursor, so the visits load
     * even when the account does not. After an error, mAccount keeps whatever value it had before.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean account) {
            mAccount = account;
            mGetVisitsProfileUseCase.executeInternet(new GetVisitProfileSubscriber(null), new GetVisitsProfileUseCase.Params(VISIT_SIZE, null));
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting user account",
                    new Exception("Error getting user account", e));
            // Repeats the onNext request so that a failed account lookup does not stop the visit
            // list from loading.
            mGetVisitsProfileUseCase.executeInternet(new GetVisitProfileSubscriber(null), new GetVisitsProfileUseCase.Params(VISIT_SIZE, null));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    /**
     * Handles one visits page. A null mTimestamp means the first page, and every error callback
     * passes mTimestamp == null to the view, so it can tell an initial-load failure from a
     * load-more failure.
     */
    public class GetVisitProfileSubscriber extends InternetResourceObserver<ListBean<VisitBean>> {

        public final Long mTimestamp;

        private GetVisitProfileSubscriber(Long timestamp) {
            mTimestamp = timestamp;
        }

        @Override
        public void onNext(ListBean<VisitBean> list) {
            // For example, with 15 visits loaded and a page of 15 arriving, previousSize is 15 and
            // newSize is 15, so the view is told that positions 15 to 29 were added.
            final int previousSize = mVisits.size();
            final int newSize = list.getList().size();
            mVisits.addAll(list.getList());
            mTotalVisits = list.getTotal();

            // The list and total are updated even when no view is attached, so a view that
            // subscribes later can read them through the getters.
            if (mView != null) {
                mView.notifyVisitsRetrieved(previousSize,newSize);
            }
        }


        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error get visit",
                    new Exception("Error get visit", throwable));

            if (mView != null) {
                mView.showServerError(mTimestamp == null);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mTimestamp == null);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error get visit",
                    new Exception("Error get visit", throwable));

            if (mView != null) {
                mView.showGenericError(mTimestamp == null);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mTimestamp == null);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(mTimestamp == null);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError(mTimestamp == null);
            }

            mLogger.error(TAG, "Error get visit",
                    new Exception("Error get visit", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    /**
     * Void yields no usable value, so success is handled in onComplete. Every error passes false,
     * since this is not a list load.
     */
    public class SendDcrSubscriber extends InternetResourceObserver<Void> {

        public final String mMemberId;

        public SendDcrSubscriber(String memberId) {
            mMemberId = memberId;
        }

        @Override
        public void onNext(Void object) {
            //nothing to do
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.showAddContact();
            }
            // Posted whether or not a view is attached, so other subscribers learn that the
            // request for this member was sent.
            EventBus.getDefault().post(new DcrSentEvent(mMemberId));

        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error sending dcr to contact",
                    new Exception("Error sending dcr to contact", throwable));

            if (mView != null) {
                mView.showServerError(false);

            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error sending dcr to contact",
                    new Exception("Error sending dcr to contact", throwable));
            if (mView != null) {
                mView.showGenericError(false);
            }

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error sending dcr to contact",
                    new Exception("Error sending dcr to contact", e));
            if (mView != null) {
                mView.showGenericError(false);
            }

        }
    }



    /**
     * Looks up the conversation with one user and opens it. If it does not exist, it opens a new
     * conversation instead of showing an error.
     */
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

        public final UserBean mProfile;

        private GetConversationSubscriber(UserBean profile) {
            mProfile = profile;
        }

        @Override
        public void onNext(ConversationBean object) {

            if (mView != null) {
                // An existing conversation is opened by its id.
                mRouter.goToSendMessageToUser(mView,object.getId());
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));

            if (mView != null) {
                mView.showServerError(false);
            }

        }

        @Override
        public void onNotExistingError() {
            // The not-existing case opens the conversation screen by participant list and name,
            // which the router's other overload handles.
            if (mView != null) {
                final ArrayList<String> participants = new ArrayList<>();
                participants.add(mProfile.getUuid());
                mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));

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
     * Failures are only logged, and timeouts, lost connections and not-existing responses are
     * ignored; VisitsSeenEvent is posted only when the call completes.
     */
    public class MarkVisitsSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error notifying visits displayed", new Exception("Error notifying visits displayed", throwable));
        }

        @Override
        public void onTimeoutError() {
            //nothing to do
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error notifying visits displayed", new Exception("Error notifying visits displayed", throwable));

        }

        @Override
        public void onNoConnectionError() {
            //nothing to do
        }

        @Override
        public void onNotExistingError() {
            //nothing to do
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error notifying visits displayed", new Exception("Error notifying visits displayed", e));
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new VisitsSeenEvent());
        }

        @Override
        public void onNext(Void object) {
            // nothing to do
        }
    }
}
