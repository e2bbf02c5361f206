/*
 * Drives a chat screen for one conversation. It loads the signed-in account, then either fetches
 * an existing conversation or prepares a new one, and keeps a newest-first message list in
 * mConversationDetail that it sends to, receives into and pages through network use cases. Each
 * request gets its own inner observer whose callbacks update the shared presenter state and then
 * the attached view, checking mView for null because replies can arrive after unsubscribe. A
 * caller must pick a mode with setConversationId or setParticipants before fetchUserInfo, since
 * the account callback branches on mConversationStatus. A new conversation moves from
 * DO_NOT_EXISTS to IN_CREATION to EXISTS, queueing messages typed meanwhile, and EventBus carries
 * new-message, created, read and left notifications in and out.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ConversationDetailBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.ConversationCreatedEvent;
import com.elrelio.phoenix.android.domain.event.ConversationLeavedEvent;
import com.elrelio.phoenix.android.domain.event.ConversationReadEvent;
import com.elrelio.phoenix.android.domain.event.NewMessageEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import io.reactivex.observers.ResourceObserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Index 0 of the message list holds the newest message: sendMessage and GetLastMessagesSubscriber
 * insert at the front, and GetMessagesSubscriber appends older pages at the end, so both paging
 * cursors read the two ends of the list.
 */
public class ConversationDetailPresenter extends BasePresenter implements ConversationDetailContract.Presenter {

    public static final String TAG = "ConversationDetailPresenter";

    /**
     * Marker annotation for mConversationStatus; with SOURCE retention it is dropped at compile
     * time and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConversationStatus {
    }

    /**
     * The conversation is on the server, so sendMessage posts each message directly through
     * sendNewMessage.
     */
    public static final int EXISTS = 0;
    /**
     * The id was generated locally by setParticipants and the next send creates the conversation;
     * it is also the state restored after a failed creation.
     */
    public static final int DO_NOT_EXISTS = 1;

    /**
     * A create request is in flight; sendMessage queues messages in mWaitingMessages instead of
     * posting them.
     */
    public static final int IN_CREATION = 2;
    /**
     * Initial value until setConversationId or setParticipants runs; in this state sendMessage
     * shows the message locally but matches no sending branch.
     */
    public static final int UNKNOWN = -1;

    public final GetConversationDetailUseCase mGetConversationDetailUseCase;
    public final GetMessagesBeforeUseCase mGetMessagesBeforeUseCase;
    public final GetMessagesAfterUseCase mGetMessagesAfterUseCase;
    public final GetAccountUseCase mGetAccountUseCase;

    public final PostMessageUseCase mPostMessageUseCase;
    public final CreateConversationUseCase mCreateConversationUseCase;
    public final MarkConversationAsReadUseCase mMarkConversationAsReadUseCase;
    public final LeaveConversationUseCase mLeaveConversationUseCase;

    public final ConversationDetailContract.Router mRouter;

    public final AnalyticsManager mAnalyticsManager;

    /**
     * Set by onViewAppeared and passed to analytics in deleteConversation and the detail load; it
     * stays null until the view has appeared.
     */
    public String mScreenName;

    /**
     * Set in subscribe and cleared in unsubscribe; sendMessage, setReported and
     * goToConversationOption call it without a null check, so they expect an attached view.
     */
    public ConversationDetailContract.View mView;

    @State
    public ConversationDetailBean mConversationDetail;

    @State @ConversationStatus
    public int mConversationStatus;
    @State
    public String mConversationId;
    /**
     * Messages typed while the create request runs; CreateConversationSubscriber.onComplete posts
     * them once the conversation exists.
     */
    @State
    public ArrayList<MessageBean> mWaitingMessages;
    /**
     * Participant ids given to setParticipants; they are sent only inside the create request.
     */
    @State
    public ArrayList<String> mParticipants;
    /**
     * Set by GetAccountSubscriber. It is the author of every message sent here and is compared
     * with authors in isPostedByUser, so a message sent before the account arrives carries a null
     * author.
     */
    @State
    public String mUserUuid;

    public boolean mReported = false;

    public final Logger mLogger;

    public ConversationDetailPresenter(GetConversationDetailUseCase getConversationDetailUseCase,
                                GetMessagesBeforeUseCase getMessagesBeforeUseCase,
                                GetMessagesAfterUseCase getMessagesAfterUseCase,
                                GetAccountUseCase getAccountUseCase,
                                PostMessageUseCase postMessageUseCase,
                                CreateConversationUseCase createConversationUseCase,
                                MarkConversationAsReadUseCase markConversationAsReadUseCase,
                                LeaveConversationUseCase leaveConversationUseCase,
                                ConversationDetailContract.Router router,
                                AnalyticsManager analyticsManager,
                                Logger logger) {

        mGetConversationDetailUseCase = getConversationDetailUseCase;
        mGetMessagesBeforeUseCase = getMessagesBeforeUseCase;
        mGetMessagesAfterUseCase = getMessagesAfterUseCase;
        mGetAccountUseCase = getAccountUseCase;

        mPostMessageUseCase = postMessageUseCase;
        mCreateConversationUseCase = createConversationUseCase;
        mMarkConversationAsReadUseCase = markConversationAsReadUseCase;
        mLeaveConversationUseCase = leaveConversationUseCase;

        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        // An empty bean gives getTitle and isConversationRead an object to read before any load
        // runs.
        mConversationDetail = new ConversationDetailBean();

        mConversationStatus = UNKNOWN;
        mWaitingMessages = new ArrayList<>();
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast expects the view to implement the contract's View. Registering on EventBus lets
        // onMessageReceivedEvent receive NewMessageEvent posts from elsewhere in the app.
        mView = (ConversationDetailContract.View) view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the view currently attached can detach; a stale view calling this after a newer one
        // subscribed leaves both mView and the bus registration in place.
        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Refreshes only for incoming messages of this conversation while a view is attached. Own
     * sends post direction 1 from PostMessageSubscriber and are ignored here, so no refetch
     * follows a send. The cursor is the date of the newest local message at index 0, and at most
     * 10 newer messages are requested.
     */
    @Subscribe
    public void onMessageReceivedEvent(NewMessageEvent event) {
        // direction 0: message received from another participant
        if (event.getDirection() == 0
                && event.getId().equals(mConversationId)
                && mView != null) {
            // Clearing the read flag lets the next setConversationRead call reach the server
            // again.
            mConversationDetail.setRead(false);
            mGetMessagesAfterUseCase.executeInternet(new GetLastMessagesSubscriber(), new GetMessagesAfterUseCase.Params(
                    mConversationId,
                    mConversationDetail.getMessages().getList().get(0).getDate(),
                    10));
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen currentScreen) {
        // The screen name kept here tags later analytics events that name the screen.
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mScreenName = currentScreen.getScreenName();
    }

    @Override
    public void setConversationId(String conversationId) {
        // Selects existing-conversation mode; this must run before fetchUserInfo so the account
        // callback fetches the detail.
        mLogger.info(TAG, "Opening existing conversation with id " + conversationId);
        mConversationStatus = EXISTS;
        mConversationId = conversationId;
    }

    @Override
    public void fetchUserInfo() {
        // GetAccountSubscriber stores the user id and then decides the next step from
        // mConversationStatus; the use case gets null params.
        mGetAccountUseCase.execute(new GetAccountSubscriber(), null);
    }

    @Override
    public void fetchMessages() {
        // Pages toward older messages by using the date of the last, oldest element as the cursor
        // and asking for MESSAGES_PER_PAGE more; GetMessagesSubscriber appends them. The list must
        // already hold at least one message.
        mGetMessagesBeforeUseCase.executeInternet(new GetMessagesSubscriber(), new GetMessagesBeforeUseCase.Params(
                mConversationId,
                mConversationDetail.getMessages().getList().
                        get(mConversationDetail.getMessages().getList().size()-1).getDate(),
                MESSAGES_PER_PAGE));
    }

    @Override
    public void goToConversationOption() {
        // Exactly one other participant sends the router that user and the report flag; a group,
        // or participants not yet loaded, gets only the delete option.
        if (mConversationDetail.getParticipants() != null && mConversationDetail.getParticipants().getTotal() == 1 ) {
            mRouter.goToConversationOption(mView, mConversationId, mConversationDetail.getParticipants().getList().get(0), mReported);
        } else {
            mView.showDeleteOption();
        }
    }

    @Override
    public void setParticipants(ArrayList<String> participants, String contactName, boolean isContact) {
        // Selects new-conversation mode. The title is the contact name, and the read flag starts
        // true because there is nothing to mark on the server.
        mLogger.info(TAG, "Creating new conversation with " + participants.size() + " participants");
        mConversationStatus = DO_NOT_EXISTS;
        mParticipants = participants;
        mConversationDetail.setTitle(contactName);
        mConversationDetail.setRead(true);


        // The contact banner is set only if a view is attached at this moment;
        // GetAccountSubscriber later shows just the title in this mode.
        if (mView != null) {
            if (isContact) {
                mView.hideIsNotAContact();
            } else {
                mView.showIsNotAContact();
            }
        }

        // An empty message list lets sendMessage insert at index 0 and paging code find a list
        // rather than null.
        ListBean<MessageBean> listBean = new ListBean<>();
        listBean.setList(new ArrayList<>());

        mConversationDetail.setMessages(listBean);
        // The random id is used by the create request and kept across retries, since a failed
        // creation does not regenerate it.
        mConversationId = UUID.randomUUID().toString();
    }

    public void fetchConversationDetail() {
        // Replaces the whole detail bean on success; called from GetAccountSubscriber when the
        // conversation already exists.
        mGetConversationDetailUseCase.executeInternet(new GetConversationDetailSubscriber(), mConversationId);
    }

    @Override
    public List<UserBean> getParticipants() {
        // Reads the participants of the current bean, so they must have been loaded by a detail
        // fetch first.
        return mConversationDetail.getParticipants().getList();
    }

    /**
     * Optimistic send: the message appears at once and its status is updated later by the
     * request's observer. For example, while status is IN_CREATION a second message is shown at
     * position 0, added to mWaitingMessages, and posted only when CreateConversationSubscriber
     * completes.
     */
    @Override
    public void sendMessage(String content) {
        // status 1: message is being sent
        MessageBean message = new MessageBean(mUserUuid, 1, content);

        mConversationDetail.getMessages().getList().add(0, message);
        // Total is kept equal to the list size after every local change, as the fetch subscribers
        // also do.
        mConversationDetail.getMessages().setTotal(mConversationDetail.getMessages().getList().size());

        // Tells the view one item was inserted at position 0.
        mView.notifyMessageReceived(1, 0);

        if (mConversationStatus == DO_NOT_EXISTS) {
            createNewConversation(message);
        } else if (mConversationStatus == EXISTS){
            sendNewMessage(message);
        } else if (mConversationStatus == IN_CREATION) {
            mWaitingMessages.add(message);
        }

        // The event fires on every call, whether the message was posted, queued or only shown
        // locally.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendMessageEvent(mConversationId));
    }

    @Override
    public void deleteConversation() {
        // On success LeaveConversationSubscriber posts ConversationLeavedEvent and routes out of
        // the screen.
        mLeaveConversationUseCase.executeInternet(new LeaveConversationSubscriber(), mConversationId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.deleteConversationEvent(mScreenName));
    }


    @Override
    public void notifyConversationDeleted() {
        // Other EventBus subscribers learn which conversation was left by its id.
        EventBus.getDefault().post(new ConversationLeavedEvent(mConversationId));
    }

    @Override
    public void setReported(boolean reported) {
        // Requires an attached view; the flag is later passed to the router in
        // goToConversationOption.
        mReported = reported;
        mView.showContactIsReported();
    }

    @Override
    public List<MessageBean> getMessages() {
        // When the bean or its messages are missing, a fresh empty list is returned that is not
        // stored, so anything added to it is lost.
        if (mConversationDetail != null
                && mConversationDetail.getMessages() != null) {
            return mConversationDetail.getMessages().getList();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isConversationRead() {
        return mConversationDetail.isRead();
    }

    @Override
    public void setConversationRead() {
        // Skips the request when already read. The flag turns true only after server success in
        // MarkAsReadSubscriber, so repeated calls while a request is pending each send one.
        if (!mConversationDetail.isRead()) {
            mMarkConversationAsReadUseCase.executeInternet(new MarkAsReadSubscriber(), mConversationId);
        }
    }

    @Override
    public String getTitle() {
        return mConversationDetail.getTitle();
    }

    private void sendNewMessage(MessageBean message) {
        mLogger.debug(TAG, "Send new message");
        // The message's own id and date go to the server so the stored copy matches the local one;
        // the subscriber keeps the same instance to update its status.
        mPostMessageUseCase.executeInternet(new PostMessageSubscriber(message),
                new PostMessageUseCase.Params(
                        mConversationId,
                        message.getId(),
                        message.getDate(),
                        message.getMessage()));
    }

    private void createNewConversation(MessageBean message) {
        // Status flips before the request so any send during the flight is queued rather than
        // starting a second creation.
        mConversationStatus = IN_CREATION;
        // The first message travels inside the create params, not as a separate post, together
        // with the title and participant ids.
        mCreateConversationUseCase.executeInternet(new CreateConversationSubscriber(message),
                new CreateConversationUseCase.Params(
                        mConversationId,
                        mConversationDetail.getTitle(),
                        message.getMessage(),
                        message.getId(),
                        message.getDate(),
                        mParticipants));
    }

    @Override
    public boolean isPostedByUser(int messagePosition) {
        // A message counts as the user's when its author equals mUserUuid; a negative position or
        // missing list yields false.
        if (mConversationDetail != null
                && mConversationDetail.getMessages() != null
                && messagePosition >= 0) {
            // While mUserUuid is still null, equals returns false for any non-null author.
            return mConversationDetail.getMessages().getList().get(messagePosition).getAuthor().equals(mUserUuid);
        }
        return false;
    }

    @Override
    public String getUserPictureFromPosition(int position) {
        if (mConversationDetail != null
                && mConversationDetail.getMessages() != null
                && position < mConversationDetail.getMessages().getList().size()
                && mConversationDetail.getParticipants() != null
                && mConversationDetail.getParticipants().getList() != null) {
            // Finds the author among participants with indexOf on a UserBean built from the author
            // id, so the match depends on how UserBean.equals compares.
            int index = mConversationDetail.getParticipants().getList().indexOf(new UserBean(mConversationDetail.getMessages().getList().get(position).getAuthor()));

            // An author not among the participants, such as the current user, gets an empty
            // picture url.
            if (index == -1) {
                return "";
            } else {
                return mConversationDetail.getParticipants().getList().get(index).getAvatarUrl();
            }
        }
        return "";
    }

    /**
     * Observes the create request for the first message of a new conversation; every failure path
     * goes through setError before showing its error view.
     */
    public class CreateConversationSubscriber extends InternetResourceObserver<ConversationDetailBean> {

        public final MessageBean mMessage;

        private CreateConversationSubscriber(MessageBean message) {
            mMessage = message;
        }

        @Override
        public void onNext(ConversationDetailBean value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Unable to create conversation", new Exception("Unable to create conversation", throwable));
            // Resets the status and marks the first message as failed before the error view
            // appears.
            setError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            setError();
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Unable to create conversation", new Exception("Unable to create conversation", throwable));
            setError();
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            setError();
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Unable to create conversation", new Exception("Unable to create conversation", throwable));
            setError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            setError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // Queued messages are posted only once creation succeeds; on a creation error they
            // stay in the list and status returns to DO_NOT_EXISTS, so the next message retries creation.
            for (MessageBean message : mWaitingMessages) {
                mLogger.debug(TAG, "Send waiting message");
                mPostMessageUseCase.executeInternet(new PostMessageSubscriber(message),
                        new PostMessageUseCase.Params(
                                mConversationId,
                                message.getId(),
                                message.getDate(),
                                message.getMessage()));
            }
            // From here sendMessage posts directly instead of queueing.
            mConversationStatus = EXISTS;

            // Lets other screens learn that the locally generated id now exists on the server.
            EventBus.getDefault().post(new ConversationCreatedEvent((mConversationId)));

            mMessage.setStatus(MessageBean.DONE);

            // The first message is looked up by index, since other messages may have been added in
            // front of it meanwhile.
            int position = mConversationDetail.getMessages().getList().indexOf(mMessage);
            if (mView != null) {
                mView.notifyMessageUpdated(position);
            }

            // Only participants are refreshed, so the local message list with its optimistic
            // entries survives; they are needed for avatars and the options screen.
            mGetConversationDetailUseCase.executeInternet(new UpdateConversationDetailSubscriber(), mConversationId);

        }

        private void setError() {
            mMessage.setStatus(MessageBean.ERROR);
            // Going back to DO_NOT_EXISTS makes the next sendMessage call createNewConversation
            // again with the same mConversationId.
            mConversationStatus = DO_NOT_EXISTS;

            if (mView != null) {
                mView.notifyMessageUpdated(mConversationDetail.getMessages().getList().indexOf(mMessage));
            }
        }
    }
    /**
     * Copies the participants from a fresh detail fetch after creation; its failures only show an
     * error and leave presenter state as it was.
     */
    public class UpdateConversationDetailSubscriber extends InternetResourceObserver<ConversationDetailBean> {

        private UpdateConversationDetailSubscriber() {
        }

        @Override
        public void onNext(ConversationDetailBean value) {
            // Only participants are taken from the response; title, messages and read flag stay
            // local.
            mConversationDetail.setParticipants(value.getParticipants());
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));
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
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));

            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));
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
            // Nothing to do here
        }
    }
    /**
     * Tracks one posted message and sets its status to DONE or ERROR, redrawing its row at
     * whatever index it holds when the callback runs.
     */
    public class PostMessageSubscriber extends InternetResourceObserver<MessageBean> {

        public final MessageBean mMessage;

        private PostMessageSubscriber(MessageBean message) {
            mMessage = message;
        }

        @Override
        public void onNext(MessageBean value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Unable to send message", new Exception("Unable to send message", throwable));
            // Every failure category marks the message ERROR first, then shows its own error view.
            updateMessageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            updateMessageError();
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Unable to send message", new Exception("Unable to send message", throwable));
            updateMessageError();
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            updateMessageError();
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Unable to send message", new Exception("Unable to send message", throwable));
            updateMessageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            updateMessageError();
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            mLogger.debug(TAG, "Message sent");
            // direction 1: message sent by the user
            EventBus.getDefault().post(new NewMessageEvent(mConversationId, 1));
            mMessage.setStatus(MessageBean.DONE);
            // Looked up at callback time, since newer messages inserted at the front shift
            // positions while the request runs.
            int index = mConversationDetail.getMessages().getList().indexOf(mMessage);
            if (mView != null) {
                mView.notifyMessageUpdated(index);
            }
        }

        private void updateMessageError() {
            mMessage.setStatus(MessageBean.ERROR);
            // Same lookup as on success; the message keeps its list position and only its status
            // changes to ERROR.
            int index = mConversationDetail.getMessages().getList().indexOf(mMessage);
            if (mView != null) {
                mView.notifyMessageUpdated(index);
            }
        }
    }
    /**
     * Prepends messages newer than the current head in the order the server returns them. For
     * example, 3 new messages make the view insert 3 items at position 0.
     */
    public class GetLastMessagesSubscriber extends InternetResourceObserver<ListBean<MessageBean>> {

        @Override
        public void onNext(ListBean<MessageBean> messageListBean) {
            mConversationDetail.getMessages().getList().addAll(0, messageListBean.getList());
            // Total is resynced to the new list size.
            mConversationDetail.getMessages().setTotal(mConversationDetail.getMessages().getList().size());

            if (mView != null) {
                mView.notifyMessageReceived(messageListBean.getList().size(), 0);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "error getting last messages", new Exception("error getting last messages", throwable));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "error getting last messages", new Exception("error getting last messages", throwable));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "error getting last messages", new Exception("error getting last messages", throwable));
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
     * A plain ResourceObserver, so every failure reaches onError, which passes true to
     * showGenericError as the detail load does.
     */
    public class GetAccountSubscriber extends ResourceObserver<AccountBean> {

        @Override
        public void onNext(AccountBean value) {
            // Stored before any branch so isPostedByUser and later sends see the user id.
            mUserUuid = value.getUuid();
            // Existing conversations need a server fetch; a new one already has its title and an
            // empty list, so the view is notified directly.
            if (mConversationStatus == EXISTS) {
                fetchConversationDetail();
            } else {
                if (mView != null) {
                    mView.showTitle(mConversationDetail.getTitle());
                    mView.notifyConversationDetailReceived();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "error on getting Account", new Exception("error on getting Account", throwable));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }
    }
    /**
     * Handles the full detail load: the response replaces the whole bean, including the message
     * list, and the view's headline, contact and report state come from the first participant
     * only.
     */
    public class GetConversationDetailSubscriber extends InternetResourceObserver<ConversationDetailBean> {

        @Override
        public void onNext(ConversationDetailBean value) {
            mConversationDetail = value;
            if (mView != null) {
                mView.showTitle(mConversationDetail.getTitle());
                // Guards get(0) against an empty participant list.
                if (mConversationDetail.getParticipants().getTotal() > 0) {
                    UserBean user = mConversationDetail.getParticipants().getList().get(0);
                    if (user != null) {
                        mView.showHeadline(user.getHeadline());

                        if (user.isInMyContact()) {
                            mView.hideIsNotAContact();
                        } else {
                            mView.showIsNotAContact();
                        }

                        if (user.isReported())  {
                            // Sets the report flag only to true here; it is never cleared by this
                            // load.
                            mReported = true;
                            mView.showContactIsReported();
                        }
                    }
                }
                mView.notifyConversationDetailReceived();
            }
            // Analytics run whether or not a view is attached, using the first participant's
            // recruiter flag.
            if (mConversationDetail.getParticipants().getTotal() > 0) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.setMessengerScreen(
                        mScreenName,
                        mConversationDetail.getParticipants().getList().get(0).isRecruiter(),
                        mConversationId));
                mAnalyticsManager.trackEvent(AnalyticsEventManager.readUnreadConversationEvent(mConversationDetail.getParticipants().getList().get(0).isRecruiter()));
            } else {
                mLogger.error(TAG, "Participants must be > 0", new Exception());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));
            if (mView != null) {
                // Detail-load failures pass true to the error views, unlike the later-action
                // observers, which pass false.
                mView.showGenericError(true);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));

            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting conversation Detail", new Exception("Error on getting conversation Detail", throwable));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }
    }
    /**
     * Appends an older page at the end of the list. For example, with 20 local messages and 20
     * returned, position is 20, the list grows to 40 and the view inserts 20 items at position 20.
     */
    public class GetMessagesSubscriber extends InternetResourceObserver<ListBean<MessageBean>> {

        @Override
        public void onNext(ListBean<MessageBean> messageListBean) {
            // The old size is captured before addAll, as the insert position for the view.
            int position = mConversationDetail.getMessages().getList().size();
            mConversationDetail.getMessages().getList().addAll(messageListBean.getList());
            mConversationDetail.getMessages().setTotal(mConversationDetail.getMessages().getList().size());

            if (mView != null) {
                mView.notifyMessageReceived(messageListBean.getList().size(), position);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting messages List", new Exception("Error on getting messages List", throwable));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // Nothing to do here
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting messages List", new Exception("Error on getting messages List", throwable));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Error on getting messages List", new Exception("Error on getting messages List", throwable));
            if (mView !=null ) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView !=null ) {
                mView.showGenericError(false);
            }
        }
    }
    /**
     * Marks the conversation read only on completion; any failure leaves the flag false, so the
     * next setConversationRead retries.
     */
    public class MarkAsReadSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "error on marking conversations as read", new Exception("error on marking conversations as read", throwable));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            mConversationDetail.setRead(true);
            // Other EventBus subscribers learn the conversation was read by its id.
            EventBus.getDefault().post(new ConversationReadEvent(mConversationId));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "error on marking conversations as read", new Exception("error on marking conversations as read", throwable));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "error on marking conversations as read", new Exception("error on marking conversations as read", throwable));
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
     * Leaves the conversation on the server; success broadcasts the leave and closes the screen.
     */
    public class LeaveConversationSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void value) {
            // Nothing to do here
        }

        @Override
        public void onError(Throwable throwable) {
            mLogger.error(TAG, "error on leaving Conversation", new Exception("error on leaving Conversation", throwable));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // The event is posted even when no view is attached, while routing out needs the view.
            notifyConversationDeleted();
            if (mView != null) {
                mRouter.exitConversation(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "error on leaving Conversation", new Exception("error on leaving Conversation", throwable));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "error on leaving Conversation", new Exception("error on leaving Conversation", throwable));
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
}
