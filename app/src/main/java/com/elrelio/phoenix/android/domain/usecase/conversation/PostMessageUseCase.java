package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Posts one message to an existing conversation and emits the message as the server stored it.
 */
@PerElrelioView
public class PostMessageUseCase extends InternetUseCase<MessageBean, PostMessageUseCase.Params> {

    public final ConversationRepository mRepository;

    public PostMessageUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<MessageBean> buildObservable(final Params params) {
        // The message id and date are made on the device, so the server keeps the ones shown.
        return mRepository.postMessage(params.mConversationId, params.mMessageId, params.mDate, params.mMessage);
    }

    /**
     * Values passed unchanged to postMessage.
     */
    public static class Params {

        public final String mConversationId;
        public final String mMessageId;
        public final long mDate;
        public final String mMessage;

        public Params(final String conversationId, final String messageId, final long date,
                      final String message) {
            mConversationId = conversationId;
            mMessageId = messageId;
            mDate = date;
            mMessage = message;
        }
    }
}
