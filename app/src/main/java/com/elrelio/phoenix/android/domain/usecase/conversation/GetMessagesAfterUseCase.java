/*
 * Fetches a batch of messages newer than a timestamp in one conversation. The caller builds
 * Params, whose constructor shifts the timestamp forward. buildObservable forwards the
 * conversation id, the shifted timestamp and the count to ConversationRepository.getMessagesAfter,
 * returning the repository's observable unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetMessagesAfterUseCase extends InternetUseCase<ListBean<MessageBean>, GetMessagesAfterUseCase.Params> {

    public final ConversationRepository mRepository;

    public GetMessagesAfterUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ListBean<MessageBean>> buildObservable(final Params params) {
        return mRepository.getMessagesAfter(params.mConversationId, params.mAfter, params.mCount);
    }

    public static class Params {

        public String mConversationId;
        /**
         * One past the given timestamp, so the message at that exact timestamp is not fetched again.
         */
        public long mAfter;
        /**
         * Passed through as given, with no bounds check here.
         */
        public int mCount;

        /**
         * The shift happens only in this constructor, so assigning mAfter directly later skips it.
         */
        public Params(String conversationId, long after, int count) {
            mConversationId = conversationId;
            // Example: after = 1000 gives mAfter = 1001. An input of Long.MAX_VALUE wraps to
            // Long.MIN_VALUE under Java long arithmetic.
            mAfter = after + 1;
            mCount = count;
        }
    }

}
