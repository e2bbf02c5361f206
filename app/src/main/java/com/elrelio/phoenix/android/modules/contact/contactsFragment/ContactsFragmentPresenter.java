/*
 * Drives the contacts list screen: it holds the view between subscribe and unsubscribe, forwards
 * taps to the router, and turns use-case results into view updates through inner observers.
 * Loading runs as a chain: a sort value comes from GetSortUseCase or SetSortUseCase into
 * SortSubscriber, which starts RetrieveContactsUseCase. RetrieveContactsSubscriber then sorts the
 * returned list, toggles the letter index, refreshes the view and starts GetAccountUseCase, whose
 * result lands in mUuid. Every callback that touches the view first checks mView, because results
 * can arrive after unsubscribe has cleared it. A DcrAcceptedEvent on the default EventBus while
 * subscribed restarts the chain.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import android.os.Build;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactsFragmentPresenter extends BasePresenter
        implements ContactsFragmentContract.Presenter {

    public static final String TAG = ContactsFragmentPresenter.class.getName();

    public final ContactsFragmentContract.Router mRouter;
    public final RetrieveContactsUseCase mRetrieveContactsUseCase;
    public final GetSortUseCase mGetSortUseCase;
    public final SetSortUseCase mSetSortUseCase;
    public final DeleteContactUseCase mDeleteContactUseCase;
    public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
    public final GetAccountUseCase mGetAccountUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Profile id passed to goToProfile; it is set either by setUuid or by GetAccountSubscriber
     * after each successful contact load, and is null until one of them runs.
     */
    public String mUuid;

    public ContactsFragmentContract.View mView;
    /**
     * Screen name captured in onViewAppeared and attached to later analytics events; events
     * tracked before the first appearance carry null.
     */
    public String mScreenName;

    public ContactsFragmentPresenter(final ContactsFragmentContract.Router router,
                                     final RetrieveContactsUseCase retrieveContactsUseCase,
                                     final GetSortUseCase getSortUseCase,
                                     final SetSortUseCase setSortUseCase,
                                     final DeleteContactUseCase deleteContactUseCase,
                                     final GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
                                     final GetAccountUseCase getAccountUseCase,
                                     final AnalyticsManager analyticsManager,
                                     final Logger logger) {
        mRouter = router;
        mRetrieveContactsUseCase = retrieveContactsUseCase;
        mGetSortUseCase = getSortUseCase;
        mSetSortUseCase = setSortUseCase;
        mDeleteContactUseCase = deleteContactUseCase;
        mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
        mGetAccountUseCase = getAccountUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast throws ClassCastException for any view that is not a
        // ContactsFragmentContract.View.
        mView = (ContactsFragmentContract.View) view;

        // Registration lets onBusEvent receive events; it must be balanced by unsubscribe with the
        // same view, or the presenter stays registered on the default bus.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onBusEvent(DcrAcceptedEvent ignored) {
        // Rereads the stored sort instead of taking one from the event, so the list reloads with
        // whatever ordering was last saved.
        mGetSortUseCase.execute(new SortSubscriber(), null);
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the view that subscribed can detach itself; another view leaves mView and the bus
        // registration untouched. mView must be non-null here, so this has to follow subscribe.
        if (mView.equals(view)) {
            mView = null;

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);

        mScreenName = screen.getScreenName();

        // The screen name stored above is reused by the profile and delete events as well.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
    }

    @Override
    public void onProfileClicked(final String profileUuid) {
        mRouter.showProfile(mView, profileUuid);

        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void onChatButtonClicked(final ContactBean contact) {
        ArrayList<String> participants = new ArrayList<>();

        // The lookup uses a single participant, the contact's id. The contact's UserBean travels
        // with the observer, so a missing conversation can still be opened by name.
        participants.add(contact.getContactUuid());

        mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(contact.getUserBean()), participants);
    }

    @Override
    public void delete(final String uuid) {
        mDeleteContactUseCase.executeInternet(new DeleteContactSubscriber(uuid), uuid);

        // Tracked right after the request starts, so the event is counted whether or not the
        // deletion later succeeds.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteContactEvent(mScreenName));
    }

    @Override
    public void setSort(final Integer sort) {
        // Null means only reload with the stored sort; a value is saved first, and the contacts
        // then load with whatever sort SetSortUseCase emits.
        if (sort == null) {
            mGetSortUseCase.execute(new SortSubscriber(), null);
        } else {
            mSetSortUseCase.execute(new SortSubscriber(), new SetSortUseCase.Params(sort));
        }
    }

    @Override
    public void goToProfile() {
        mRouter.goToProfile(mView, mUuid);
    }

    @Override
    public void setUuid(final String uuid) {
        mUuid = uuid;
    }

    ///////////////////////////////////
    // Request Subscribers
    ///////////////////////////////////

    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean accountBean) {
            // Runs asynchronously after a contact load, so mUuid may still hold null or an older
            // value if goToProfile is tapped soon after.
            mUuid = accountBean.getUuid();
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting account", new Exception("Error getting account", e));
        }

        @Override
        public void onComplete() {
            // Do nothing
        }
    }

    public class SortSubscriber extends ResourceObserver<Integer> {

        @Override
        public void onNext(Integer sort) {
            // Each emitted sort starts its own contacts request carrying that sort, so the result
            // is ordered and labelled with the value that triggered it.
            mRetrieveContactsUseCase.executeInternet(new RetrieveContactsSubscriber(sort));
        }

        /**
         * Sort failures are dropped without logging, so no contacts request is made and the view
         * shows no error.
         */
        @Override
        public void onError(Throwable e) {
            // Do nothing
        }

        @Override
        public void onComplete() {
            // Do nothing
        }
    }

    public class DeleteContactSubscriber extends InternetResourceObserver<Void> {
        /**
         * Id of the contact being deleted, reported back to the view on completion.
         */
        public final String mUuid;

        private DeleteContactSubscriber(String uuid) {
            super();
            mUuid = uuid;
        }

        /**
         * The request carries no payload, so success is signalled only through onComplete.
         */
        @Override
        public void onNext(Void aVoid) {
            // Do nothing
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.notifyContactDeleted(mUuid);
            }
        }

        /**
         * Connection loss and timeouts are shown without logging; only server, request and generic
         * errors go to mLogger.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", e));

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
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", e));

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

    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {
        /**
         * Profile of the contact being messaged; it is needed only when no conversation exists
         * yet, to open a new one from its id and full name.
         */
        public final UserBean mProfile;

        private GetConversationSubscriber(UserBean profile) {
            super();
            mProfile = profile;
        }

        @Override
        public void onNext(ConversationBean conversation) {
            // With a found conversation the router opens it by id; if the view is gone the result
            // is discarded.
            if (mView != null) {
                mRouter.goToSendMessageToUser(mView, conversation.getId());
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showGenericError();
            }
        }

        @Override
        public void onComplete() {
            // Do nothing
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showServerError();
            }
        }

        /**
         * A missing conversation is not treated as an error here: the router opens the
         * conversation screen with a one-person participant list and the contact's full name as
         * title.
         */
        @Override
        public void onNotExistingError() {
            if (mView != null) {
                ArrayList<String> participants = new ArrayList<>();
                participants.add(mProfile.getUuid());
                mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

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

    public class RetrieveContactsSubscriber extends InternetResourceObserver<ListBean<ContactBean>> {
        /**
         * Sort value this request was started with; both the comparator and the letter-index
         * choice read it.
         */
        public final int mSort;

        public RetrieveContactsSubscriber(int sort) {
            super();
            mSort = sort;
        }

        @Override
        public void onNext(ListBean<ContactBean> response) {
            // 0: by last name, 1: by first name, otherwise newest added first
            Comparator<ContactBean> comparatorSortName = (contact1, contact2) -> {
                // Names are compared ignoring case, so "adams" sorts before "Baker"; a null name
                // or date on either contact makes the comparison throw.
                if (mSort == ContactsFragment.SORT_LAST_NAME) {
                    return contact1.getContactLastName().compareToIgnoreCase(contact2.getContactLastName());
                } else if (mSort == ContactsFragment.SORT_FIRST_NAME) {
                    return contact1.getContactFirstName().compareToIgnoreCase(contact2.getContactFirstName());
                } else {
                    // The operands are swapped so later dates come first: a contact added
                    // yesterday sorts ahead of one added last week.
                    return contact2.getAddedDate().compareTo(contact1.getAddedDate());
                }
            };

            // List.sort exists only from API 24 (Android N), so older devices use
            // Collections.sort. Both reorder the response list in place, and that same list is
            // what the view receives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                response.getList().sort(comparatorSortName);
            } else {
                Collections.sort(response.getList(), comparatorSortName);
            }

            // When mView is null the sorted list is dropped and no account fetch starts.
            if (mView != null) {
                // Any value other than SORT_DATE shows the index, so a value matching neither name
                // sort is ordered by date yet still shows the letter index.
                if (mSort == ContactsFragment.SORT_DATE) {
                    mView.hideLetterIndex();
                } else {
                    mView.showLetterIndex();
                }

                // The account fetch starts before refresh and runs independently; refresh does not
                // wait for mUuid to be updated.
                mGetAccountUseCase.execute(new GetAccountSubscriber());

                mView.refresh(response.getList(), mSort);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));

            if (mView != null) {
                // The list path reports failures through notify methods, while the delete and
                // conversation observers use show methods.
                mView.notifyGenericError();
            }
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));

            if (mView != null) {
                mView.notifyServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyNotExistingError();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));

            if (mView != null) {
                mView.notifyGenericError();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyGenericError();
            }
        }
    }

}
