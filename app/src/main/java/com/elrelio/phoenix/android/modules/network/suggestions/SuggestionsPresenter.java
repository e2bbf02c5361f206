/*
 * Presenter for a screen that lists incoming contact requests (DCRs) and paged contact
 * suggestions, and handles accepting, ignoring, sending and hiding them. A load runs as a chain:
 * retrieveSentDcrs checks whether any sent request exists, then retrieveDcrs(0) loads the first
 * five incoming requests, then retrieveSuggestedContacts(true) loads the first page of
 * suggestions. The inner observer classes receive each use case's result, update the shared mDcrs
 * and mSuggestions lists, and tell the attached view which index changed. Accept and remove
 * results go out as EventBus events, which this presenter also receives while subscribed. Whenever
 * an entry leaves either list and the server reported more requests than are held, another request
 * fetch runs.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.ContactSuggestionRemovedEvent;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the view only between subscribe and unsubscribe, and every callback checks mView for null,
 * so results that arrive after the view detaches still update the lists but notify no one.
 */
public class SuggestionsPresenter extends BasePresenter implements SuggestionsContract.Presenter {
    public static final String TAG = SuggestionsPresenter.class.getSimpleName();
    /**
     * Number of suggestions asked for per page; it is sent with every page request in
     * retrieveSuggestedContacts.
     */
    public static final int SUGGESTION_PAGE_SIZE = 20;

    public final SuggestionsContract.Router mRouter;
    public final RetrieveDCRUseCase mRetrieveDCRUseCase;
    public final RetrieveSentDCRUseCase mRetrieveSentDCRUseCase;
    public final AcceptDcrUseCase mAcceptDcrUseCase;
    public final IgnoreDcrUseCase mIgnoreDcrUseCase;
    public final RetrieveSuggestedContactsUseCase mRetrieveSuggestedContactsUseCase;
    public final RemoveSuggestedContactUseCase mRemoveSuggestedContactUseCase;
    public final SendDcrUseCase mSendDcrUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Set by subscribe and cleared by unsubscribe. Nothing here reads it without a null check
     * except unsubscribe itself and the router calls.
     */
    public SuggestionsContract.View mView;

    /**
     * True when the last request fetch reported a total larger than the number of requests now
     * held. checkForMoreDcrs reads it after each removal to decide whether to fetch again.
     */
    public boolean mMoreDcrAvailable;
    /**
     * Stays false until a sent-request lookup reports a total above zero while a view is attached.
     */
    public boolean mHasSentDcr;

    /**
     * Positions in this list are the indices passed to the view's onDcrAccepted and onDcrIgnored
     * calls. The view reads the same list through getDcrs, so the two must stay in step.
     */
    public final ArrayList<UserBean> mDcrs;
    public final ArrayList<UserBean> mSuggestions;
    public String mScreenName;
    /**
     * Page number for the next suggestion request. It is 0 until the first firstPage subscriber
     * sets it to 1, and it rises by one after each page that arrives.
     */
    public int mPage;

    public SuggestionsPresenter(SuggestionsContract.Router router,
                                RetrieveDCRUseCase retrieveDCRUseCase,
                                RetrieveSentDCRUseCase retrieveSentDCRUseCase,
                                RetrieveSuggestedContactsUseCase retrieveSuggestedContactsUseCase,
                                SendDcrUseCase sendDcrUseCase,
                                RemoveSuggestedContactUseCase removeSuggestedContactUseCase,
                                AcceptDcrUseCase acceptDcrUseCase,
                                IgnoreDcrUseCase ignoreDcrUseCase,
                                AnalyticsManager analyticsManager,
                                Logger logger) {
        mRouter = router;
        mRetrieveDCRUseCase = retrieveDCRUseCase;
        mRetrieveSentDCRUseCase = retrieveSentDCRUseCase;
        mRetrieveSuggestedContactsUseCase = retrieveSuggestedContactsUseCase;
        mSendDcrUseCase = sendDcrUseCase;
        mRemoveSuggestedContactUseCase = removeSuggestedContactUseCase;
        mAcceptDcrUseCase = acceptDcrUseCase;
        mIgnoreDcrUseCase = ignoreDcrUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mHasSentDcr = false;

        mDcrs = new ArrayList<>();
        mSuggestions = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // Registering with EventBus starts delivery to the three @Subscribe handlers below.
        // EventBus rejects a second register of the same object, so subscribe must be paired with
        // unsubscribe.
        mView = (SuggestionsContract.View) view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Detaches and unregisters only when the caller passes the view currently held. A
        // different view leaves both the reference and the EventBus registration in place.
        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDcrAcceptedEvent(DcrAcceptedEvent event) {
        // The lookup builds a bean from the member id alone, so it finds an entry only if UserBean
        // equality accepts such a bean as equal to a loaded one. When no entry matches, nothing
        // changes and the view is not told.
        final int index = mDcrs.indexOf(new UserBean(event.getMemberId()));
        if (index >= 0) {
            // The index is taken before removal and reported to the view afterwards, so the view
            // can drop the same row. For example, with requests A, B, C and B accepted, index 1 is
            // removed and onDcrAccepted(1) is sent.
            mDcrs.remove(index);
            // Runs before the view is notified. It may start a mode-1 fetch that appends further
            // requests to mDcrs later.
            checkForMoreDcrs();
            if (mView != null) {
                mView.onDcrAccepted(index);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDcrSentEvent(DcrSentEvent event) {
        // Same removal pattern as the accepted-request handler, but on the suggestions list. The
        // view gets the same onSuggestionAccepted call that AskSuggestedContactSubscriber makes
        // when a request sent from this screen completes.
        final int index = mSuggestions.indexOf(new UserBean(event.getMemberId()));
        if (index >= 0) {
            mSuggestions.remove(index);
            // Removing a suggestion also re-checks for more incoming requests, not more
            // suggestions.
            checkForMoreDcrs();
            if (mView != null) {
                mView.onSuggestionAccepted(index);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onRemoveSuggestedSentEvent(ContactSuggestionRemovedEvent event) {
        // Reached after RemoveSuggestedContactSubscriber posts its event, so a hidden suggestion
        // leaves the list only once the server call completes.
        final int index = mSuggestions.indexOf(new UserBean(event.getContactId()));
        if (index >= 0) {
            mSuggestions.remove(index);
            checkForMoreDcrs();
            if (mView != null) {
                mView.onSuggestionRemoved(index);
            }
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // Kept for the later analytics events sent on profile visits, accept, decline, send and
        // hide. Before the first onViewAppeared those events get a null screen name.
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
    }

    @Override
    public void onProfileClicked(String memberId) {
        mRouter.showProfile(mView, memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void onDcrAccepted(String memberId) {
        // The request is not removed here. AcceptDcrSubscriber posts DcrAcceptedEvent on success,
        // and onDcrAcceptedEvent removes it. The analytics event is sent right away, whatever the
        // outcome.
        mAcceptDcrUseCase.executeInternet(new AcceptDcrSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.acceptAskContactEvent(mScreenName));
    }

    @Override
    public void onDcrRejected(String memberId) {
        // Unlike accept, ignore removes the request inside IgnoreDcrSubscriber.onComplete without
        // posting an event.
        mIgnoreDcrUseCase.executeInternet(new IgnoreDcrSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.declineAskContactEvent(mScreenName));
    }

    @Override
    public void showMoreDcr() {
        mRouter.goToDcr(mView);
    }

    @Override
    public void retrieveSuggestedContacts(boolean firstPage) {
        // Java evaluates arguments left to right, so the subscriber's constructor resets mPage to
        // 1 and clears mSuggestions before Params reads mPage. Building Params first would send
        // the old page number on a first-page load.
        mRetrieveSuggestedContactsUseCase.executeInternet(
                new RetrieveSuggestedContactsSubscriber(firstPage),
                new RetrieveSuggestedContactsUseCase.Params(
                        mPage,
                        SUGGESTION_PAGE_SIZE));
    }

    @Override
    public void removeSuggestedContact(String memberId) {
        // The suggestion stays in the list until the call completes and the posted
        // ContactSuggestionRemovedEvent comes back through onRemoveSuggestedSentEvent.
        mRemoveSuggestedContactUseCase.executeInternet(
                new RemoveSuggestedContactSubscriber(memberId),
                memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.hideSuggestedContactEvent(mScreenName));
    }

    @Override
    public void askSuggestedContact(String memberId) {
        // On success AskSuggestedContactSubscriber removes the suggestion directly and reports it
        // as accepted.
        mSendDcrUseCase.executeInternet(new AskSuggestedContactSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
    }

    @Override
    public void retrieveDcrs(@SuggestionsContract.RetrieveDcrMode int mode) {
        // first page, up to 5 requests
        final RetrieveDCRUseCase.Params params =
                new RetrieveDCRUseCase.Params(1, 5);
        // Both modes ask for the same first page of five. Mode 0 replaces the list and then
        // continues to suggestions. Mode 1 only merges entries not already held, which tops up the
        // list after removals.
        mRetrieveDCRUseCase.executeInternet(new RetrieveDemandsSubscriber(mode), params);
    }

    @Override
    public void goToGlobalSearch() {
        mRouter.goToGlobalSearch(mView);
    }

    @Override
    public List<UserBean> getDcrs() {
        // Returns the presenter's own list rather than a copy, so the view sees every later add
        // and remove. The indices in the change notifications refer to this list.
        return mDcrs;
    }

    @Override
    public boolean hasSentDcr() {
        return mHasSentDcr;
    }

    @Override
    public List<UserBean> getSuggestions() {
        return mSuggestions;
    }

    @Override
    public void retrieveSentDcrs() {
        // Page 1 with size 1 is enough here, because only the reported total is used, to tell
        // whether any sent request exists.
        final RetrieveSentDCRUseCase.Params params =
                new RetrieveSentDCRUseCase.Params(1, 1);
        mRetrieveSentDCRUseCase.executeInternet(new RetrieveSentDcrSubscriber(), params);
    }

    private void checkForMoreDcrs() {
        // Only an earlier mode-0 or mode-1 fetch sets the flag. Before any fetch has returned it
        // is false and nothing is fetched.
        if (mMoreDcrAvailable) {
            // mode 1: fetch more elements
            retrieveDcrs(1);
        }
    }

    /**
     * Handles the result of retrieveDcrs. The mode decides whether the list is replaced and the
     * suggestion load follows (0), or new entries are merged (1).
     */
    public class RetrieveDemandsSubscriber extends InternetResourceObserver<ListBean<UserBean>> {
        @SuggestionsContract.RetrieveDcrMode
        public final int mMode;

        public RetrieveDemandsSubscriber(@SuggestionsContract.RetrieveDcrMode int mode) {
            mMode = mode;
        }

        @Override
        public void onNext(ListBean<UserBean> data) {
            // mode 0: first page replaces the list
            if (mMode == 0) {
                // Clearing before addAll makes the first page replace whatever was loaded before,
                // such as requests left over from an earlier load.
                mDcrs.clear();
                mDcrs.addAll(data.getList());
                if (mView != null) {
                    mView.notifyDcrReceived();
                }
                // Continues the load chain, so a mode-0 success always leads on to a first-page
                // suggestion load.
                retrieveSuggestedContacts(true);
            } else {
                for (UserBean bean : data.getList()) {
                    // Mode 1 refetches page 1, which may hold requests already in the list.
                    // Skipping entries found by equality keeps each request once. For example,
                    // holding A, B, C, D with the server returning A, B, C, D, E adds only E.
                    if (!mDcrs.contains(bean)) {
                        mDcrs.add(bean);
                    }
                }
            }
            // Recomputed after every success in either mode. For example, a total of 8 with 5 held
            // gives true, so each later removal triggers another mode-1 fetch; with 8 held it
            // becomes false.
            mMoreDcrAvailable = mDcrs.size() < data.getTotal();
        }

        @Override
        public void onError(Throwable throwable) {
            // All error callbacks in this class log where a throwable is given, notify the view if
            // one is attached, and then go through manageError.
            mLogger.error(TAG, "Error retrieving DCR",
                    new Exception("Error retrieving DCR", throwable));
            if (mView != null) {
                mView.notifyGenericError();
            }
            manageError();
        }

        /**
         * For a first load (mode 0), a failed request fetch still moves on to the suggestions, so
         * the screen is not left waiting. A failed mode-1 top-up does nothing more.
         */
        private void manageError() {
            if (mMode == 0) {
                retrieveSuggestedContacts(true);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyNoConnectionError();
            }
            manageError();
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving DCR",
                    new Exception("Error retrieving DCR", throwable));
            if (mView != null) {
                mView.notifyServerError();
            }
            manageError();
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyNotExistingError();
            }
            manageError();
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving DCR",
                    new Exception("Error retrieving DCR", throwable));
            if (mView != null) {
                mView.notifyGenericError();
            }
            manageError();
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyGenericError();
            }
            manageError();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Completion removes the request locally and reports its index. Every failure only shows an
     * error, so the request stays in the list.
     */
    public class IgnoreDcrSubscriber extends InternetResourceObserver<Void> {
        public final String mUuid;

        private IgnoreDcrSubscriber(String memberId) {
            mUuid = memberId;
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error ignoring DCR",
                    new Exception("Error ignoring DCR", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNext(Void ignored) {
        }

        @Override
        public void onComplete() {
            // Same id-based lookup and removal as onDcrAcceptedEvent. If the request is already
            // gone, for example removed by an event, nothing happens.
            final int index = mDcrs.indexOf(new UserBean(mUuid));
            if (index >= 0) {
                mDcrs.remove(index);
                checkForMoreDcrs();
                if (mView != null) {
                    mView.onDcrIgnored(index);
                }
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error ignoring DCR",
                    new Exception("Error ignoring DCR", throwable));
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
            mLogger.error(TAG, "Error ignoring DCR",
                    new Exception("Error ignoring DCR", throwable));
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
     * Failures show an error and leave the list alone. Success is reported only through
     * DcrAcceptedEvent, so the removal happens in onDcrAcceptedEvent while this presenter is
     * registered.
     */
    public class AcceptDcrSubscriber extends InternetResourceObserver<Void> {
        public final String mUuid;

        private AcceptDcrSubscriber(String memberId) {
            mUuid = memberId;
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNext(Void ignored) {

        }

        @Override
        public void onComplete() {
            // Posting through EventBus lets any registered subscriber react, this presenter
            // included. With no view subscribed, this presenter is unregistered and its own list
            // keeps the accepted request.
            EventBus.getDefault().post(new DcrAcceptedEvent(mUuid));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", throwable));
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
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", throwable));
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

    public class RetrieveSuggestedContactsSubscriber
            extends InternetResourceObserver<ListBean<UserBean>> {

        /**
         * Resetting in the constructor, not in onNext, means the list is emptied and mPage set to
         * 1 as soon as a first-page request is built, before any response arrives.
         */
        public RetrieveSuggestedContactsSubscriber(boolean firstPage) {
            if (firstPage) {
                mPage = 1;
                mSuggestions.clear();
            }
        }

        @Override
        public void onNext(@NonNull ListBean<UserBean> data) {
            mSuggestions.addAll(data.getList());
            if (mView != null) {
                // start is the index of the first new item; with 20 items already and 20 arriving,
                // start is 20. The view receives (count, start) with that index.
                final int count = data.getList().size();
                final int start = mSuggestions.size() - count;
                mView.notifySuggestionsReceived(count, start);
                // mPage is still the page just received here, so only the first page ends the
                // loading state on success.
                if (mPage == 1) {
                    mView.notifyEndOfLoading();
                }
            }
            // Runs even with no view attached, so the next request asks for the following page.
            // For example, after page 1 arrives, mPage is 2.
            mPage++;
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            if (mView != null) {
                // mPage above 1 means at least one page has already loaded, so errors go to the
                // show variants. A failure on the first page goes to the notify variants. Both
                // paths end the loading state.
                if (mPage > 1) {
                    mView.showGenericError();
                } else {
                    mView.notifyGenericError();
                }
                mView.notifyEndOfLoading();
            }
            mLogger.error(TAG, "Error retrieving suggested contacts",
                    new Exception("Error retrieving suggested contacts", throwable));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                if (mPage > 1) {
                    mView.showNoConnectionError();
                } else {
                    mView.notifyNoConnectionError();
                }
                mView.notifyEndOfLoading();
            }
        }

        @Override
        public void onServerError(@NonNull Throwable throwable) {
            mLogger.error(TAG, "Error retrieving suggested contacts",
                    new Exception("Error retrieving suggested contacts", throwable));
            if (mView != null) {
                if (mPage > 1) {
                    mView.showServerError();
                } else {
                    mView.notifyServerError();
                }
                mView.notifyEndOfLoading();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                if (mPage > 1) {
                    mView.showNotExistingError();
                } else {
                    mView.notifyNotExistingError();
                }
                mView.notifyEndOfLoading();
            }
        }

        @Override
        public void onRequestError(@NonNull Throwable throwable) {
            mLogger.error(TAG, "Error retrieving suggested contacts",
                    new Exception("Error retrieving suggested contacts", throwable));
            if (mView != null) {
                if (mPage > 1) {
                    mView.showGenericError();
                } else {
                    mView.notifyGenericError();
                }
                mView.notifyEndOfLoading();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                if (mPage > 1) {
                    mView.showGenericError();
                } else {
                    mView.notifyGenericError();
                }
                mView.notifyEndOfLoading();
            }
        }
    }

    /**
     * Success is reported only by posting ContactSuggestionRemovedEvent, which
     * onRemoveSuggestedSentEvent turns into a list removal.
     */
    public class RemoveSuggestedContactSubscriber extends InternetResourceObserver<Void> {
        public final String mUuid;

        public RemoveSuggestedContactSubscriber(String uuid) {
            mUuid = uuid;
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error removing suggested contact",
                    new Exception("Error removing suggested contact", throwable));
            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onNext(Void ignored) {
        }

        @Override
        public void onComplete() {
            // The suggestion leaves the list only through the event handler, so it stays while
            // this presenter is unregistered.
            EventBus.getDefault().post(new ContactSuggestionRemovedEvent(mUuid));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error removing suggested contact",
                    new Exception("Error removing suggested contact", throwable));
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
            mLogger.error(TAG, "Error removing suggested contact",
                    new Exception("Error removing suggested contact", throwable));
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
     * Handles the first step of the load chain. Each error callback still calls retrieveDcrs(0),
     * so a failed sent-request check does not stop the request and suggestion loads.
     */
    public class RetrieveSentDcrSubscriber extends InternetResourceObserver<ListBean<UserBean>> {

        @Override
        public void onNext(ListBean<UserBean> data) {
            if (mView != null) {
                // A success updates the flag and continues to retrieveDcrs(0) only while a view is
                // attached. With no view, the chain ends here and mHasSentDcr keeps its previous
                // value.
                mHasSentDcr = data.getTotal() > 0;
                mView.notifySentDcrExist(mHasSentDcr);
                retrieveDcrs(0);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving sent DCR",
                    new Exception("Error retrieving sent DCR", throwable));
            if (mView != null) {
                mView.notifyGenericError();
            }
            // Unlike onNext, error callbacks start retrieveDcrs(0) whether or not a view is
            // attached.
            retrieveDcrs(0);
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyNoConnectionError();
            }
            retrieveDcrs(0);
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving sent DCR",
                    new Exception("Error retrieving sent DCR", throwable));
            if (mView != null) {
                mView.notifyServerError();
            }
            retrieveDcrs(0);
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyNotExistingError();
            }
            retrieveDcrs(0);
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error retrieving sent DCR",
                    new Exception("Error retrieving sent DCR", throwable));
            if (mView != null) {
                mView.notifyGenericError();
            }
            retrieveDcrs(0);
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyGenericError();
            }
            retrieveDcrs(0);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Completion removes the suggestion locally and reports it as accepted. Failures leave the
     * list unchanged and only show an error.
     */
    public class AskSuggestedContactSubscriber extends InternetResourceObserver<Void> {
        public final String mUuid;

        public AskSuggestedContactSubscriber(String uuid) {
            mUuid = uuid;
        }

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError();
            }
            mLogger.error(TAG, "Error sending dcr to suggested contact",
                    new Exception("Error sending dcr to suggested contact", throwable));
        }

        @Override
        public void onNext(Void ignored) {

        }

        @Override
        public void onComplete() {
            // Removes by id so the suggestion disappears once the request is sent. If a
            // DcrSentEvent for the same member already removed it, the lookup misses and nothing
            // more happens.
            final int index = mSuggestions.indexOf(new UserBean(mUuid));
            if (index >= 0) {
                mSuggestions.remove(index);
                checkForMoreDcrs();
                if (mView != null) {
                    mView.onSuggestionAccepted(index);
                }
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error sending dcr to suggested contact",
                    new Exception("Error sending dcr to suggested contact", throwable));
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
            mLogger.error(TAG, "Error sending dcr to suggested contact",
                    new Exception("Error sending dcr to suggested contact", throwable));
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
}
