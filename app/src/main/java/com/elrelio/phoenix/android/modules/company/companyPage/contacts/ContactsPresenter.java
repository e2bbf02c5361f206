/*
 * Loads a company's contacts page by page and opens a conversation or a profile for a chosen
 * contact. subscribe must run before getContactList or getContacts, because it creates the contact
 * list and sets the available count to -1. setCompanyId must run before the first fetch, since its
 * value goes out with each request. Each contacts request is answered by a GetContactsSubscriber,
 * which advances the page counter, appends the results to the shared list and tells the view
 * whether the last page was reached. sendMessage looks up a conversation with that one contact and
 * opens it, or starts a new one when the lookup reports none.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import com.elrelio.phoenix.android.domain.bean.CompanyContactBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class ContactsPresenter extends BasePresenter implements ContactsContract.Presenter {

    public static final String TAG = "ContactsPresenter";
    /**
     * Page size sent with each contacts request; a response with fewer items than this is taken as
     * the last page.
     */
    public static final int COUNT = 10;

    public final GetCompanyContactsUseCase mGetCompanyContactsUseCase;
    public final GetConversationFromParticipantsUseCase mGetConversationFromParticipantsUseCase;
    public final ContactsContract.Router mRouter;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;

    public ContactsContract.View mView;
    public String mScreenName;
    public String mCompanyId;
    /**
     * Next page to request. It starts at 1, goes back to 1 on a reset fetch, and grows only after
     * a successful response, so a failed fetch asks for the same page again.
     */
    public int mPage;
    /**
     * Total reported by the server in the last response; subscribe sets it to -1 until the first
     * response arrives.
     */
    public int mContactsAvailable;
    /**
     * Collects contacts across pages; getContacts returns this same list object, so callers see
     * later appends and clears.
     */
    public ArrayList<CompanyContactBean> mContacts;

    public ContactsPresenter(final GetCompanyContactsUseCase getCompanyContactsUseCase,
                             final GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
                             final ContactsContract.Router router,
                             final Logger logger,
                             final AnalyticsManager analyticsManager) {
        mGetCompanyContactsUseCase = getCompanyContactsUseCase;
        mGetConversationFromParticipantsUseCase = getConversationFromParticipantsUseCase;
        mRouter = router;
        mLogger = logger;
        mAnalyticsManager = analyticsManager;
        mPage = 1;
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (ContactsContract.View) view;
        mContactsAvailable = -1;
        // Subscribing again replaces the list with an empty one but leaves mPage as it is, so the
        // next fetch without reset continues from the stored page.
        mContacts = new ArrayList<>();
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the currently subscribed view is cleared, so an unsubscribe from an older view does
        // not detach a newer one; mView is dereferenced here, so subscribe must have run first.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        // The screen name is kept for later analytics events, such as the profile-visit event in
        // goToProfile.
        mScreenName = currentScreen.getScreenName();
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setNetworkScreen(mScreenName, ""));
    }

    @Override
    public void setCompanyId(final String uuid) {
        mCompanyId = uuid;
    }

    @Override
    public List<CompanyContactBean> getContacts() {
        return mContacts;
    }

    @Override
    public int getContactsAvailable() {
        return mContactsAvailable;
    }

    @Override
    public void sendMessage(final UserBean profile) {
        // The conversation lookup takes a list of participant ids; here it holds only the selected
        // contact's uuid.
        final ArrayList<String> participants = new ArrayList<>();
        participants.add(profile.getUuid());

        // The profile goes to the subscriber so that, if no conversation exists, it can open a new
        // one from the uuid and full name.
        mGetConversationFromParticipantsUseCase.executeInternet(new GetConversationSubscriber(profile), participants);
    }

    @Override
    public void goToProfile(final String uuid) {
        // Navigation happens first, then the visit is tracked under the screen name from
        // onViewAppeared, which is null if onViewAppeared has not run.
        mRouter.goToProfile(mView, uuid);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
    }

    @Override
    public void getContactList(boolean reset) {
        // A reset empties the list and restarts from page 1 before requesting; without reset the
        // next page is appended to what is already loaded.
        if (reset) {
            mContacts.clear();
            mPage = 1;
        }
        mGetCompanyContactsUseCase.executeInternet(new GetContactsSubscriber(), new GetCompanyContactsUseCase.Params(mCompanyId, mPage, COUNT));
    }

    /**
     * Handles one page of contacts. Every callback except onComplete ends by telling the view that
     * the refresh finished, and skips all view calls once the view has unsubscribed.
     */
    public class GetContactsSubscriber extends InternetResourceObserver<ListBean<CompanyContactBean>> {
        @Override
        public void onNext(ListBean<CompanyContactBean> companyContactBeanListBean) {
            // The page counter moves on before the list is updated; for example, after the first
            // page mPage becomes 2, so later errors pass false to the view.
            mPage++;
            mContactsAvailable = companyContactBeanListBean.getTotal();
            mContacts.addAll(companyContactBeanListBean.getList());

            if (mView != null) {
                // With COUNT 10, a page of 7 items passes true and a page of 10 passes false, even
                // when those 10 were the last ones.
                mView.notifyContactsAvailable(companyContactBeanListBean.getList().size() < COUNT);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The cause is wrapped in a new exception so the log carries a message naming this
            // request along with the original error.
            mLogger.error(TAG, "Error getting contacts list", new Exception("Error getting contacts list", e));

            if (mView != null) {
                // mPage == 1 holds only while no page has loaded since construction or the last
                // reset, so the view is told whether anything is already shown.
                mView.showGenericError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting contacts list", new Exception("Error getting contacts list", e));

            if (mView != null) {
                mView.showServerError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting contacts list", new Exception("Error getting contacts list", e));

            if (mView != null) {
                mView.showGenericError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(mPage == 1);
                mView.notifyContactRefreshed();
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }

    /**
     * Handles the lookup of an existing conversation with one contact; its error callbacks always
     * pass false to the view's error methods.
     */
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

        public final UserBean mProfile;

        private GetConversationSubscriber(final UserBean profile) {
            mProfile = profile;
        }

        @Override
        public void onNext(ConversationBean conversation) {
            if (mView != null) {
                // An existing conversation is opened by its id.
                mRouter.goToSendMessageToUser(mView, conversation.getId());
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
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {

            // A not-existing response is treated as "no conversation yet" rather than as an error:
            // a new conversation screen opens with the contact's uuid as the only participant and
            // the full name as title.
            final ArrayList<String> participants = new ArrayList<>();
            participants.add(mProfile.getUuid());

            if (mView != null) {
                mRouter.goToSendMessageToUser(mView, participants, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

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

        @Override
        public void onComplete() {
            // Nothing to do
        }
    }
}
