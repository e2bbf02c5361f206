/*
 * Fetches a batch of messages older than a timestamp in one conversation. Params carries the
 * conversation id, timestamp and count. buildObservable passes them to
 * ConversationRepository.getMessagesBefore and returns that observable of ListBean<MessageBean>
 * without changes.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.MessageBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetMessagesBeforeUseCase extends InternetUseCase<ListBean<MessageBean>, GetMessagesBeforeUseCase.Params> {

    public final ConversationRepository mRepository;

    public GetMessagesBeforeUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ListBean<MessageBean>> buildObservable(final Params params) {
        return mRepository.getMessagesBefore(params.mConversationId, params.mBefore, params.mCount);
    }

    public static class Params {

        public String mConversationId;
        public long mBefore;
        /**
         * Forwarded as given; no range check is made here.
         */
        public int mCount;

        public Params(String conversationId, long before, int count) {
            mConversationId = conversationId;
            // Unlike the after variant, the timestamp is stored unshifted, so whether a message at
            // exactly this time is returned depends on the repository.
            mBefore = before;
            mCount = count;
        }
    }

}
