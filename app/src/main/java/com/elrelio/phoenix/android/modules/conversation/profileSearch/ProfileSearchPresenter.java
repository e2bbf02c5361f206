/*
 * Drives a screen that searches contacts, lists the most recently added ones and opens a
 * conversation with a chosen user. Each public method starts one of three use cases, and each has
 * its own inner subscriber that turns the reply or error kind into a call on the view or the
 * router. subscribe must run first so replies have a view, and every callback checks mView because
 * a reply can arrive after unsubscribe. startConversation records the chosen user in
 * mParticipants, which GetConversationSubscriber reads back when no conversation exists yet, so it
 * can open a new one instead.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import android.os.Build;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfileSearchPresenter extends BasePresenter
        implements ProfileSearchContract.Presenter {

    public static final String TAG = "ProfileSearchPresenter";

    /**
     * One cap for three things: the size of a search request, the page size for recent contacts,
     * and the trim applied after those contacts are sorted.
     */
    public static final int MAX_CONTACTS = 10;

    public final GetContactsSearchUseCase mGetContactsUseCase;
    public final GetConversationFromParticipantsUseCase mGetConversationUseCase;
    public final RetrievePaginatedContactsUseCase mRetrievePaginatedContactsUseCase;
    public final ProfileSearchContract.Router mRouter;
    public final AnalyticsManager mAnalytics;
    public final Logger mLogger;

    /**
     * Users picked for a conversation. startConversation fills it,
     * GetConversationSubscriber.onNotExistingError reads it, and subscribe empties it.
     */
    public final ArrayList<UserBean> mParticipants;
    /**
     * Replaced on every recent contacts reply, so calling loadLastContacts twice shows only the
     * latest contacts.
     */
    public ArrayList<UserBean> mLastUsers;

    /**
     * Null before subscribe and after a matching unsubscribe; each subscriber callback tests it
     * before touching the view or router.
     */
    public ProfileSearchContract.View mView;

    public ProfileSearchPresenter(GetContactsSearchUseCase getContactsUseCase,
            GetConversationFromParticipantsUseCase getConversationUseCase,
            RetrievePaginatedContactsUseCase retrievePaginatedContactsUseCase,
            ProfileSearchContract.Router router, AnalyticsManager analytics,
            Logger logger) {
        mGetContactsUseCase = getContactsUseCase;
        mGetConversationUseCase = getConversationUseCase;
        mRetrievePaginatedContactsUseCase = retrievePaginatedContactsUseCase;
        mRouter = router;
        mAnalytics = analytics;
        mLogger = logger;

        mParticipants = new ArrayList<>();
        mLastUsers = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast requires the view to implement ProfileSearchContract.View. Clearing
        // participants here keeps a selection made under an earlier view from being reused.
        mView = (ProfileSearchContract.View) view;
        mParticipants.clear();
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view that is currently attached can detach itself, so an older view's
        // unsubscribe cannot drop a newer view that subscribed after it.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalytics.setCurrentScreen(currentScreen);
        mAnalytics.trackEvent(AnalyticsEventManager.setMessengerScreen(currentScreen.getScreenName(),
                                                                       false, ""));
    }

    @Override
    public void getProfileSuggestions(String query) {
        // Asks for at most MAX_CONTACTS matches for the query; GetContactsSubscriber passes the
        // list straight to showContacts.
        mGetContactsUseCase.executeInternet(new GetContactsSubscriber(),
                                            new GetContactsSearchUseCase.Params(query, MAX_CONTACTS));
    }

    @Override
    public void loadLastContacts() {
        // Requests page 1 with MAX_CONTACTS entries; RetrieveContactsSubscriber sorts and trims
        // the reply before showing it.
        mRetrievePaginatedContactsUseCase.executeInternet(new RetrieveContactsSubscriber(),
                                                          new RetrievePaginatedContactsUseCase.Params(1, MAX_CONTACTS));
    }

    @Override
    public List<UserBean> getLastUsers() {
        // Returns the field itself rather than a copy, so a caller holding it sees the contents
        // change on later recent-contact replies.
        return mLastUsers;
    }

    @Override
    public void startConversation(UserBean user) {
        // Clearing before adding keeps exactly one participant, the user chosen last.
        mParticipants.clear();
        mParticipants.add(user);

        ArrayList<String> participants = new ArrayList<>();
        participants.add(user.getUuid());

        // The single uuid is the lookup key: an existing conversation is opened by id in onNext,
        // and a missing one is handled by onNotExistingError.
        mGetConversationUseCase.executeInternet(new GetConversationSubscriber(), participants);
    }

    /**
     * Sends search results to showContacts and maps each error kind to its matching view message.
     * Only the callbacks that carry a Throwable write to the log.
     */
    public class GetContactsSubscriber extends InternetResourceObserver<ListBean<UserBean>> {

        @Override
        public void onNext(ListBean<UserBean> listBean) {
            if (mView != null) {
                mView.showContacts(listBean.getList());
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting contacts",
                          new Exception("Error getting contacts", e));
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
            mLogger.error(TAG, "Error getting contacts",
                          new Exception("Error getting contacts", e));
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
            mLogger.error(TAG, "Error getting contacts",
                          new Exception("Error getting contacts", e));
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
            // no-op
        }
    }

    /**
     * Fills the recent contacts list. Every failure is at most logged and never shown, so the view
     * keeps whatever it showed before.
     */
    public class RetrieveContactsSubscriber extends InternetResourceObserver<ListBean<ContactBean>> {

        @Override
        public void onNext(ListBean<ContactBean> listBean) {
            // A null reply or a total of 0 changes nothing, which leaves mLastUsers and the view
            // as they were.
            if (listBean != null && listBean.getTotal() > 0) {

                // Arguments are compared in reverse, so the newest added date comes first; a
                // contact added in March sorts before one added in January.
                Comparator<ContactBean> comparator = (p1, p2) -> p2.getAddedDate().compareTo(p1.getAddedDate());

                // List.sort exists only from API 24; older devices use Collections.sort with the
                // same comparator and get the same order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listBean.getList().sort(comparator);
                } else {
                    Collections.sort(listBean.getList(), comparator);
                }
                // size becomes min(MAX_CONTACTS, list size): 25 contacts give 10, and 4 give 4.
                int size = MAX_CONTACTS;
                if (listBean.getList().size() <= size) {
                    size = listBean.getList().size();
                }

                // subList is a view over the sorted list, so its users are copied into mLastUsers
                // below.
                List<ContactBean> lastContacts = listBean.getList().subList(0, size);

                if (mView != null) {
                    // mLastUsers is replaced only while a view is attached; a reply that arrives
                    // with no view leaves the old entries in place.
                    mLastUsers.clear();
                    for (ContactBean contactBean : lastContacts) {
                        mLastUsers.add(contactBean.getUserBean());
                    }
                    mView.showContacts(mLastUsers);
                }
            }
        }

        @Override
        public void onComplete() {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));
        }

        @Override
        public void onNoConnectionError() {
            // no-op
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));
        }

        @Override
        public void onNotExistingError() {
            // no-op
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));
        }

        @Override
        public void onTimeoutError() {
            // no-op
        }
    }

    /**
     * Opens the conversation with the chosen participants. It goes to an existing conversation
     * when one is found, and otherwise to a new one built from mParticipants.
     */
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

        @Override
        public void onNext(ConversationBean conversationBean) {
            if (mView != null) {
                // An existing conversation opens by id alone; the participant list is not passed
                // to the router.
                mRouter.startConversation(mView, conversationBean.getId());
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation",
                          new Exception("Error getting conversation", e));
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
            mLogger.error(TAG, "Error getting conversation",
                          new Exception("Error getting conversation", e));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            // No conversation exists for these participants, so the router opens a new one from
            // their uuids and names instead of showing an error.
            if (!mParticipants.isEmpty()) {
                ArrayList<String> participants = new ArrayList<>();
                StringBuilder participantNames = new StringBuilder();

                for (UserBean contact : mParticipants) {
                    participants.add(contact.getUuid());
                    participantNames.append(contact.getFullName()).append(", ");
                }
                // Removes the trailing ", ": for "Ana, " the length is 5, so substring(0, 3) gives
                // "Ana". The list is non-empty here, so the separator is always present.
                String conversationTitle = participantNames.substring(0, participantNames
                        .length() - 2);

                if (mView != null) {
                    mRouter.startConversation(mView, participants, conversationTitle);
                }

            } else {
                // With no recorded participant there is nothing to build a new conversation from,
                // so the only option is to log and report the missing conversation.
                mLogger.error(TAG, "Error getting conversation",
                              new Exception("Error getting conversation"));
                if (mView != null) {
                    mView.showNotExistingError();
                }
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation",
                          new Exception("Error getting conversation", e));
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
            // no-op
        }
    }
}
