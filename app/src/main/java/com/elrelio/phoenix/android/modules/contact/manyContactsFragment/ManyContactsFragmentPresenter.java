/*
 * Backs a paged contacts list: it loads 20 contacts per page, deletes contacts, and opens a chat
 * with a contact. The view attached in subscribe receives results, and subscribe also registers
 * the presenter on the default EventBus, so an accepted DCR event reloads the list from page one
 * until unsubscribe detaches the same view. Each request is handed to a use case with an inner
 * subscriber object that reports back through the shared mView, which may be null once detached.
 * The shared mPage counter decides which page is requested next, whether a result replaces or
 * extends the list, and whether a late page is dropped.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrelio.phoenix.android.domain.bean.ContactBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManyContactsFragmentPresenter extends BasePresenter
        implements ManyContactsFragmentContract.Presenter {

    public static final String TAG = ManyContactsFragmentPresenter.class.getName();
    @Nullable
    public ManyContactsFragmentContract.View mView;
    /**
     * Next 1-based page to request. It is reset to 1 by refresh and advanced only after a page is
     * accepted, so a value of 1 also means no page has arrived since the last refresh.
     */
    public int mPage;
    @NonNull
    public final ManyContactsFragmentContract.Router mRouter;
    @NonNull
    public final RetrievePaginatedContactsUseCase mRetrievePaginatedContactsUseCase;
    @NonNull
    public final DeleteContactUseCase mDeleteContactUseCase;
    @NonNull
    public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
    @NonNull
    public final AnalyticsManager mAnalyticsManager;
    /**
     * Stays null until onViewAppeared runs, so analytics events tracked before then carry a null
     * screen name.
     */
    @Nullable
    public String mScreenName;
    @NonNull
    public final Logger mLogger;

    public ManyContactsFragmentPresenter(@NonNull ManyContactsFragmentContract.Router router,
                                  @NonNull RetrievePaginatedContactsUseCase retrievePagginatedContactsUseCase,
                                  @NonNull DeleteContactUseCase deleteContactUseCase,
                                  @NonNull GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
                                  @NonNull AnalyticsManager analyticsManager,
                                  @NonNull Logger logger) {
        mRouter = router;
        this.mRetrievePaginatedContactsUseCase = retrievePagginatedContactsUseCase;
        this.mDeleteContactUseCase = deleteContactUseCase;
        this.mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
        this.mAnalyticsManager = analyticsManager;
        mLogger = logger;

        // Starts on the first page so the first loadMoreContacts call behaves as a full refresh.
        mPage = 1;
    }

    @Override
    public void subscribe(final @NonNull BaseContract.View view) {
        mView = (ManyContactsFragmentContract.View) view;
        // Registration is needed for onBusEvent to receive DcrAcceptedEvent. It is undone only in
        // unsubscribe, so each subscribe needs a matching unsubscribe.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onBusEvent(final @NonNull DcrAcceptedEvent event) {
        // An accepted DCR can change the contact set, so the whole list is reloaded from page one
        // rather than extended.
        refresh();
    }

    @Override
    public void unsubscribe(final @NonNull BaseContract.View view) {
        // Detaches only when the caller is the view that is attached now, so an unsubscribe from
        // an older view cannot clear a newer one.
        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewAppeared(@NonNull CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void onProfileClicked(@NonNull final String profileId) {
        mRouter.showProfile(mView, profileId);
        // The tracking event goes out after navigation starts and tags the event with the screen
        // last reported by onViewAppeared.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void onChatButtonClicked(@NonNull ContactBean contact) {
        // The lookup is keyed on a one-element participant list holding only the contact's UUID.
        // The user bean is kept for the fallback when no conversation exists.
        ArrayList<String> participantList = new ArrayList<>();
        participantList.add(contact.getContactUuid());
        mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(contact.getUserBean()), participantList);
    }

    @Override
    public void delete(@NonNull String uuid) {
        // The delete event is tracked as soon as the request is issued, whatever its outcome.
        mDeleteContactUseCase.executeInternet(new DeleteContactSubscriber(uuid), uuid);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteContactEvent(mScreenName));
    }

    @Override
    public void refresh() {
        // Resetting before loading makes the next response count as page one, so it replaces the
        // list. Any page still in flight from before no longer matches and is dropped.
        this.mPage = 1;

        loadMoreContacts();
    }

    @Override
    public void loadMoreContacts() {
        // The new subscriber records mPage when it is built, before the request starts. Pages are
        // fixed at 20 items.
        mRetrievePaginatedContactsUseCase.executeInternet(new RetrievePaginatedContactsSubscriber(),
                new RetrievePaginatedContactsUseCase.Params(mPage, 20));
    }

    //<editor-fold desc="Retrieve Paginated Contacts">
    public class RetrievePaginatedContactsSubscriber extends InternetResourceObserver<ListBean<ContactBean>> {
        /**
         * Page number that was current when this request was made.
         */
        private final int mRequestedPage = mPage;

        public RetrievePaginatedContactsSubscriber() {
            super();
        }

        @Override
        public void onNext(ListBean<ContactBean> contactBeans) {
            // A page requested before a refresh (or already delivered) no longer matches mPage.
            if (mRequestedPage != mPage) {
                return;
            }

            if (mView != null) {
                // For example, after refresh mPage is 1, so the first page goes to refresh() and
                // mPage becomes 2. The next load requests page 2, which is appended with
                // loadMoreContacts() and makes mPage 3.
                if (mPage > 1) {
                    mView.loadMoreContacts(contactBeans.getList());
                } else {
                    mView.refresh(contactBeans.getList());
                }
            }
            // Advances even when no view is attached, so a dropped result still counts as
            // delivered. A second response for the same page then fails the check above.
            mPage++;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", e));
            if (mView != null) {
                mView.notifyEndLoading();
                // The flag is true when no page has been accepted since the last refresh. The view
                // can then tell a failed first load from a failed "load more".
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyEndLoading();
                mView.showNoConnectionError(mPage == 1);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", throwable));
            if (mView != null) {
                mView.notifyEndLoading();
                mView.showServerError(mPage == 1);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyEndLoading();
                mView.showNotExistingError(mPage == 1);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "error getting contacts", new Exception("error getting contacts", throwable));
            if (mView != null) {
                mView.notifyEndLoading();
                mView.showGenericError(mPage == 1);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyEndLoading();
                mView.showGenericError(mPage == 1);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Delete Contact">
    public class DeleteContactSubscriber extends InternetResourceObserver<Void> {
        /**
         * UUID of the contact being deleted, handed back to the view once the deletion finishes.
         */
        public final String mUuid;

        private DeleteContactSubscriber(String uuid) {
            super();

            mUuid = uuid;
        }

        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onComplete() {
            // The stream carries Void, so success is signalled here on completion rather than in
            // onNext.
            if (mView != null) {
                mView.notifyContactDeleted(mUuid);
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", e));
            if (mView != null) {
                // Delete errors use the no-argument error calls because there is no first-page
                // distinction here.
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
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", throwable));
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
            mLogger.error(TAG, "Error deleting contact", new Exception("Error deleting contact", throwable));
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
    //</editor-fold>

    //<editor-fold desc="Get Conversation">
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {
        /**
         * Used only in onNotExistingError, to start a new conversation when none exists yet.
         */
        public final UserBean mProfile;

        private GetConversationSubscriber(UserBean profile) {
            mProfile = profile;
        }

        @Override
        public void onNext(ConversationBean conversation) {
            if (mView != null) {
                // An existing conversation is opened by its ID.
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
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError();
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
            if (mView != null) {
                mView.showServerError();
            }
        }

        @Override
        public void onNotExistingError() {
            // "Not existing" means the participants have no conversation yet. Instead of showing
            // an error, it opens a new one addressed to this user's UUID and titled with their
            // full name.
            if (mView != null) {
                ArrayList<String> participants = new ArrayList<>();
                participants.add(mProfile.getUuid());
                mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", throwable));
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
        }
    }
    //</editor-fold>
}
