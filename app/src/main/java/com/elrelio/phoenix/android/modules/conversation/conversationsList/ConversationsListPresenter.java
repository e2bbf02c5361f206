package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import android.annotation.SuppressLint;

import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.bean.NotificationsCountsBean;
import com.elrelio.phoenix.android.domain.event.ConversationCreatedEvent;
import com.elrelio.phoenix.android.domain.event.ConversationLeavedEvent;
import com.elrelio.phoenix.android.domain.event.ConversationReadEvent;
import com.elrelio.phoenix.android.domain.event.NewMessageEvent;
import com.elrelio.phoenix.android.domain.event.UpdateCountersEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the conversations list: pages through the conversations (newest first), keeps the
 * selection used by the read, unread and leave menu, and follows the conversation events posted
 * by the conversation screen and by the push notifications. After each change of the read state
 * the unread counts are fetched again and posted as an UpdateCountersEvent.
 */
public class ConversationsListPresenter extends BasePresenter implements ConversationsListContract.Presenter {

    public static final String TAG = "ConversationsListPresenter";

    /**
     * Messages asked for when a new message arrives in a listed conversation; the first one of
     * the answer is the newest.
     */
    private static final int LAST_MESSAGES_COUNT = 10;

    public final GetConversationsUseCase mGetConversationsUseCase;
    public final LeaveConversationUseCase mLeaveConversationUseCase;
    public final LeaveConversationsUseCase mLeaveConversationsUseCase;
    public final MarkConversationAsReadUseCase mMarkConversationAsReadUseCase;
    public final MarkConversationsAsReadUseCase mMarkConversationsAsReadUseCase;
    public final MarkConversationAsUnreadUseCase mMarkConversationAsUnreadUseCase;
    public final MarkConversationsAsUnreadUseCase mMarkConversationsAsUnreadUseCase;
    public final GetNotificationsCountsUseCase mGetNotificationsCountsUseCase;
    public final GetMessagesAfterUseCase mGetMessagesAfterUseCase;
    public final ConversationsListContract.Router mRouter;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;

    public ConversationsListContract.View mView;
    public String mScreenName;

    public final List<ConversationBean> mConversations;
    /**
     * Ids of the selected conversations, in selection order.
     */
    public final List<String> mSelectedConversations;
    /**
     * Rows removed by a swipe whose leave is not yet confirmed or cancelled, by their position in
     * the list, oldest first: a second swipe at the same position closes the first snackbar after
     * it has been removed.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, LinkedList<ConversationBean>> mConversationsToLeave;

    /**
     * True while the first page of a full reload is on its way; the adapter then shows no row.
     */
    public boolean mIsLoading;
    public boolean mSelectionMode;
    public boolean mIsTheEnd;

    public ConversationsListPresenter(GetConversationsUseCase getConversationsUseCase,
                                      LeaveConversationUseCase leaveConversationUseCase,
                                      LeaveConversationsUseCase leaveConversationsUseCase,
                                      MarkConversationAsReadUseCase markConversationAsReadUseCase,
                                      MarkConversationsAsReadUseCase markConversationsAsReadUseCase,
                                      MarkConversationAsUnreadUseCase markConversationAsUnreadUseCase,
                                      MarkConversationsAsUnreadUseCase markConversationsAsUnreadUseCase,
                                      GetNotificationsCountsUseCase getNotificationsCountsUseCase,
                                      GetMessagesAfterUseCase getMessagesAfterUseCase,
                                      ConversationsListContract.Router router,
                                      AnalyticsManager analyticsManager,
                                      Logger logger) {
        mGetConversationsUseCase = getConversationsUseCase;
        mLeaveConversationUseCase = leaveConversationUseCase;
        mLeaveConversationsUseCase = leaveConversationsUseCase;
        mMarkConversationAsReadUseCase = markConversationAsReadUseCase;
        mMarkConversationsAsReadUseCase = markConversationsAsReadUseCase;
        mMarkConversationAsUnreadUseCase = markConversationAsUnreadUseCase;
        mMarkConversationsAsUnreadUseCase = markConversationsAsUnreadUseCase;
        mGetNotificationsCountsUseCase = getNotificationsCountsUseCase;
        mGetMessagesAfterUseCase = getMessagesAfterUseCase;
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;

        mConversations = new ArrayList<>();
        mSelectedConversations = new ArrayList<>();
        mConversationsToLeave = new HashMap<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        mView = (ConversationsListContract.View) view;
        // Registering twice without unregistering makes EventBus throw, so subscribe and
        // unsubscribe must be paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView != null && mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    ///////////////////////////////////
    // Events
    ///////////////////////////////////

    /**
     * A new conversation (created here or received by push) is on the first page: reload it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationCreatedEvent(ConversationCreatedEvent event) {
        fetchConversations(true);
    }

    /**
     * A message sent (direction 1) or received (direction 0) in a conversation: its last message
     * is fetched, and the conversation moves to the top. An unknown conversation reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        final int position = getPosition(event.getId());
        if (position < 0) {
            fetchConversations(true);
            return;
        }
        final ConversationBean conversation = mConversations.get(position);
        mGetMessagesAfterUseCase.executeInternet(new GetLastMessageSubscriber(conversation, event.getDirection()),
                new GetMessagesAfterUseCase.Params(conversation.getId(), conversation.getDate(), LAST_MESSAGES_COUNT));
    }

    /**
     * The conversation was read in the conversation screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationReadEvent(ConversationReadEvent event) {
        final int position = getPosition(event.getId());
        if (position >= 0) {
            mConversations.get(position).setRead(true);
            if (mView != null) {
                mView.notifyConversationRead(position);
            }
        }
        updateCounters();
    }

    /**
     * The conversation was left from the conversation screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationLeavedEvent(ConversationLeavedEvent event) {
        final int position = getPosition(event.getId());
        if (position >= 0) {
            mConversations.remove(position);
            mSelectedConversations.remove(event.getId());
            if (mView != null) {
                mView.notifyConversationRemoved(position);
                showPlaceholderIfEmpty();
            }
        }
        updateCounters();
    }

    ///////////////////////////////////
    // List
    ///////////////////////////////////

    @Override
    public List<ConversationBean> getConversations() {
        return mConversations;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * shouldClearList true loads the first page again (conversations before now); false loads the
     * page after the last conversation shown.
     */
    @Override
    public void fetchConversations(boolean shouldClearList) {
        final long before;
        if (shouldClearList || mConversations.isEmpty()) {
            mIsLoading = true;
            mIsTheEnd = false;
            before = System.currentTimeMillis();
            if (mView != null) {
                mView.notifyConversationsListChanged();
            }
        } else {
            before = mConversations.get(mConversations.size() - 1).getDate();
        }
        mGetConversationsUseCase.executeInternet(new GetConversationsSubscriber(shouldClearList || mConversations.isEmpty()), before);
    }

    @Override
    public boolean isTheEnd() {
        return mIsTheEnd;
    }

    @Override
    public void setTheEnd() {
        mIsTheEnd = true;
    }

    @Override
    public void goToConversation(String conversationId, boolean conversationIsRead) {
        if (!conversationIsRead) {
            mMarkConversationAsReadUseCase.executeInternet(new MarkAsReadSubscriber(singleton(conversationId)), conversationId);
        }
        mRouter.goToConversation(mView, conversationId);
    }

    @Override
    public void navigateToChatSearch() {
        mRouter.navigateToChatSearch(mView);
    }

    ///////////////////////////////////
    // Selection
    ///////////////////////////////////

    @Override
    public boolean isConversationSelected(String conversationId) {
        return mSelectedConversations.contains(conversationId);
    }

    @Override
    public void setConversationSelected(String conversationId) {
        if (!mSelectedConversations.contains(conversationId)) {
            mSelectedConversations.add(conversationId);
        }
    }

    @Override
    public void setConversationUnselected(String conversationId) {
        mSelectedConversations.remove(conversationId);
    }

    @Override
    public int selectedConversationCount() {
        return mSelectedConversations.size();
    }

    @Override
    public boolean isSelectionMode() {
        return mSelectionMode;
    }

    /**
     * Leaving the selection mode also clears the selection.
     */
    @Override
    public void setSelectionMode(boolean selectionMode) {
        mSelectionMode = selectionMode;
        if (!selectionMode) {
            mSelectedConversations.clear();
        }
        if (mView != null) {
            if (selectionMode) {
                mView.showSelectionMode();
            } else {
                mView.hideSelectionMode();
            }
        }
    }

    /**
     * One selected conversation goes through the single request, several through the batch one.
     */
    @Override
    public void readConversations() {
        if (mSelectedConversations.isEmpty()) {
            return;
        }
        final ArrayList<String> conversationIds = new ArrayList<>(mSelectedConversations);
        if (conversationIds.size() == 1) {
            mMarkConversationAsReadUseCase.executeInternet(new MarkAsReadSubscriber(conversationIds), conversationIds.get(0));
        } else {
            mMarkConversationsAsReadUseCase.executeInternet(new MarkAsReadSubscriber(conversationIds), conversationIds);
        }
    }

    @Override
    public void unreadConversations() {
        if (mSelectedConversations.isEmpty()) {
            return;
        }
        final ArrayList<String> conversationIds = new ArrayList<>(mSelectedConversations);
        if (conversationIds.size() == 1) {
            mMarkConversationAsUnreadUseCase.executeInternet(new MarkAsUnreadSubscriber(conversationIds), conversationIds.get(0));
        } else {
            mMarkConversationsAsUnreadUseCase.executeInternet(new MarkAsUnreadSubscriber(conversationIds), conversationIds);
        }
    }

    @Override
    public void leaveConversations() {
        if (mSelectedConversations.isEmpty()) {
            return;
        }
        final ArrayList<String> conversationIds = new ArrayList<>(mSelectedConversations);
        mLeaveConversationsUseCase.executeInternet(new LeaveConversationsSubscriber(conversationIds), conversationIds);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteConversationEvent(mScreenName));
    }

    ///////////////////////////////////
    // Swipe to leave
    ///////////////////////////////////

    /**
     * The adapter notifies the removal itself.
     */
    @Override
    public void leaveConversation(int conversationPosition) {
        if (conversationPosition >= 0 && conversationPosition < mConversations.size()) {
            LinkedList<ConversationBean> waiting = mConversationsToLeave.get(conversationPosition);
            if (waiting == null) {
                waiting = new LinkedList<>();
                mConversationsToLeave.put(conversationPosition, waiting);
            }
            waiting.add(mConversations.remove(conversationPosition));
        }
    }

    /**
     * Also called after a cancel, when the row is no longer waiting: then it does nothing.
     */
    @Override
    public void confirmLeaveConversation(int conversationPosition) {
        final ConversationBean conversation = takeConversationToLeave(conversationPosition);
        if (conversation != null) {
            mLeaveConversationUseCase.executeInternet(new LeaveConversationSubscriber(conversation, conversationPosition), conversation.getId());
            mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteConversationEvent(mScreenName));
        }
    }

    /**
     * The adapter notifies the insertion itself.
     */
    @Override
    public void cancelLeaveConversation(int conversationPosition) {
        final ConversationBean conversation = takeConversationToLeave(conversationPosition);
        if (conversation != null) {
            mConversations.add(Math.min(conversationPosition, mConversations.size()), conversation);
        }
    }

    ///////////////////////////////////
    // Helpers
    ///////////////////////////////////

    /**
     * The oldest row removed at this position and still waiting, or null.
     */
    private ConversationBean takeConversationToLeave(int conversationPosition) {
        final LinkedList<ConversationBean> waiting = mConversationsToLeave.get(conversationPosition);
        if (waiting == null || waiting.isEmpty()) {
            return null;
        }
        final ConversationBean conversation = waiting.removeFirst();
        if (waiting.isEmpty()) {
            mConversationsToLeave.remove(conversationPosition);
        }
        return conversation;
    }

    private int getPosition(String conversationId) {
        for (int i = 0; i < mConversations.size(); i++) {
            if (mConversations.get(i).getId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    private static ArrayList<String> singleton(String conversationId) {
        final ArrayList<String> conversationIds = new ArrayList<>();
        conversationIds.add(conversationId);
        return conversationIds;
    }

    private void showPlaceholderIfEmpty() {
        if (mView != null && mConversations.isEmpty()) {
            mView.hideConversations();
            mView.showPlaceholder();
        }
    }

    /**
     * Fetches the unread counts and hands them to the home screen.
     */
    private void updateCounters() {
        mGetNotificationsCountsUseCase.executeInternet(new GetNotificationsCountsSubscriber());
    }

    /**
     * Sets the read state of the given conversations and tells the view about each row.
     */
    private void setRead(List<String> conversationIds, boolean read) {
        for (String conversationId : conversationIds) {
            final int position = getPosition(conversationId);
            if (position >= 0) {
                mConversations.get(position).setRead(read);
                if (mView != null) {
                    mView.notifyConversationRead(position);
                }
            }
        }
    }

    ///////////////////////////////////
    // Request Subscribers
    ///////////////////////////////////

    /**
     * Base of the subscribers of an action on conversations: errors show a snackbar.
     */
    public abstract class ActionSubscriber<T> extends InternetResourceObserver<T> {

        public final String mErrorMessage;

        public ActionSubscriber(String errorMessage) {
            super();
            mErrorMessage = errorMessage;
        }

        @Override
        public void onNext(T value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
            onFailed();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            onFailed();
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
            onFailed();
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            onFailed();
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, mErrorMessage, new Exception(mErrorMessage, e));
            onFailed();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            onFailed();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        /**
         * Undoes what the screen shows ahead of the answer, if anything.
         */
        public void onFailed() {
            // Nothing to undo by default
        }
    }

    public class GetConversationsSubscriber extends InternetResourceObserver<ListBean<ConversationBean>> {

        public final boolean mShouldClearList;

        public GetConversationsSubscriber(boolean shouldClearList) {
            super();
            mShouldClearList = shouldClearList;
        }

        @Override
        public void onNext(ListBean<ConversationBean> conversations) {
            if (mShouldClearList) {
                mConversations.clear();
                mConversationsToLeave.clear();
            }
            mIsLoading = false;

            final List<ConversationBean> page = conversations.getList() != null
                    ? conversations.getList() : new ArrayList<>();
            for (ConversationBean conversation : page) {
                // A conversation that moved up while paging is already listed.
                if (!mConversations.contains(conversation)) {
                    mConversations.add(conversation);
                }
            }
            // A short page is the last one.
            if (page.size() < GetConversationsUseCase.CONVERSATION_COUNT) {
                setTheEnd();
            }

            if (mView != null) {
                if (mConversations.isEmpty()) {
                    mView.hideConversations();
                    mView.showPlaceholder();
                } else {
                    mView.hidePlaceholder();
                    mView.showConversations();
                }
                mView.notifyConversationsReceived();
                if (mShouldClearList) {
                    mView.scrollToPosition();
                }
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting conversations", new Exception("Error getting conversations", e));
            if (endLoading()) {
                mView.showGenericError(mConversations.isEmpty());
            }
        }

        @Override
        public void onNoConnectionError() {
            if (endLoading()) {
                mView.showNoConnectionError(mConversations.isEmpty());
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting conversations", new Exception("Error getting conversations", e));
            if (endLoading()) {
                mView.showServerError(mConversations.isEmpty());
            }
        }

        @Override
        public void onNotExistingError() {
            if (endLoading()) {
                mView.showNotExistingError(mConversations.isEmpty());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting conversations", new Exception("Error getting conversations", e));
            if (endLoading()) {
                mView.showGenericError(mConversations.isEmpty());
            }
        }

        @Override
        public void onTimeoutError() {
            if (endLoading()) {
                mView.showGenericError(mConversations.isEmpty());
            }
        }

        /**
         * The rows hidden by the loading come back; returns whether a view is there to be told.
         */
        private boolean endLoading() {
            mIsLoading = false;
            if (mView != null) {
                mView.notifyConversationsListChanged();
                return true;
            }
            return false;
        }
    }

    public class GetLastMessageSubscriber extends InternetResourceObserver<ListBean<MessageBean>> {

        public final ConversationBean mConversation;
        public final int mDirection;

        public GetLastMessageSubscriber(ConversationBean conversation, int direction) {
            super();
            mConversation = conversation;
            mDirection = direction;
        }

        @Override
        public void onNext(ListBean<MessageBean> messages) {
            final int position = mConversations.indexOf(mConversation);
            if (position < 0) {
                return;
            }
            if (messages.getList() != null && !messages.getList().isEmpty()) {
                mConversation.setMessage(messages.getList().get(0).getMessage());
            }
            // direction 0: received from another participant
            if (mDirection == 0) {
                mConversation.setRead(false);
            }

            if (mView != null) {
                if (position == 0) {
                    mView.updateMessage(0);
                } else {
                    mConversations.remove(position);
                    mConversations.add(0, mConversation);
                    mView.notifyConversationsListChanged();
                    mView.scrollToPosition();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting last message", new Exception("Error getting last message", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNoConnectionError() {
            // The list keeps its previous last message
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting last message", new Exception("Error getting last message", e));
        }

        @Override
        public void onNotExistingError() {
            // The list keeps its previous last message
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting last message", new Exception("Error getting last message", e));
        }

        @Override
        public void onTimeoutError() {
            // The list keeps its previous last message
        }
    }

    public class MarkAsReadSubscriber extends ActionSubscriber<Void> {

        public final List<String> mConversationIds;

        public MarkAsReadSubscriber(List<String> conversationIds) {
            super("Error marking conversations as read");
            mConversationIds = conversationIds;
        }

        @Override
        public void onComplete() {
            setRead(mConversationIds, true);
            if (mSelectionMode) {
                setSelectionMode(false);
            }
            updateCounters();
        }
    }

    public class MarkAsUnreadSubscriber extends ActionSubscriber<Void> {

        public final List<String> mConversationIds;

        public MarkAsUnreadSubscriber(List<String> conversationIds) {
            super("Error marking conversations as unread");
            mConversationIds = conversationIds;
        }

        @Override
        public void onComplete() {
            setRead(mConversationIds, false);
            if (mSelectionMode) {
                setSelectionMode(false);
            }
            updateCounters();
        }
    }

    public class LeaveConversationsSubscriber extends ActionSubscriber<Void> {

        public final List<String> mConversationIds;

        public LeaveConversationsSubscriber(List<String> conversationIds) {
            super("Error leaving conversations");
            mConversationIds = conversationIds;
        }

        @Override
        public void onComplete() {
            for (String conversationId : mConversationIds) {
                final int position = getPosition(conversationId);
                if (position >= 0) {
                    mConversations.remove(position);
                }
            }
            if (mView != null) {
                mView.notifyConversationsListChanged();
            }
            setSelectionMode(false);
            showPlaceholderIfEmpty();
            updateCounters();
        }
    }

    /**
     * The row is already gone from the list; a failure puts it back where it was.
     */
    public class LeaveConversationSubscriber extends ActionSubscriber<Void> {

        public final ConversationBean mConversation;
        public final int mPosition;

        public LeaveConversationSubscriber(ConversationBean conversation, int position) {
            super("Error leaving conversation");
            mConversation = conversation;
            mPosition = position;
        }

        @Override
        public void onComplete() {
            showPlaceholderIfEmpty();
            updateCounters();
        }

        @Override
        public void onFailed() {
            final int position = Math.min(mPosition, mConversations.size());
            mConversations.add(position, mConversation);
            if (mView != null) {
                mView.hidePlaceholder();
                mView.showConversations();
                mView.notifyConversationRestored(position);
            }
        }
    }

    public class GetNotificationsCountsSubscriber extends InternetResourceObserver<NotificationsCountsBean> {

        @Override
        public void onNext(NotificationsCountsBean counts) {
            final Integer messages = counts.getMessages() != null ? counts.getMessages() : 0;
            final Integer notifications = counts.getNotifications() != null ? counts.getNotifications() : 0;
            EventBus.getDefault().post(new UpdateCountersEvent(messages, notifications));
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNoConnectionError() {
            // The counts stay as they were
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        @Override
        public void onNotExistingError() {
            // The counts stay as they were
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting counts", new Exception("Error getting counts", e));
        }

        @Override
        public void onTimeoutError() {
            // The counts stay as they were
        }
    }
}
