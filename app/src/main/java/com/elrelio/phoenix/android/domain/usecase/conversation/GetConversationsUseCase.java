/*
 * Loads one page of conversations keyed by a date. buildObservable sends that date, together with
 * a fixed page size, to ConversationRepository.getConversations and returns that observable of
 * ListBean<ConversationBean> unchanged.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetConversationsUseCase extends InternetUseCase<ListBean<ConversationBean>, Long> {

    /**
     * Page size sent with every request; the date is the only input a caller controls, so the
     * count can change only here.
     */
    public static final int CONVERSATION_COUNT = 10;

    public final ConversationRepository mRepository;

    public GetConversationsUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ListBean<ConversationBean>> buildObservable(final Long date) {
        // The date arrives as a boxed Long and is forwarded as given, together with the constant
        // count of 10.
        return mRepository.getConversations(date, CONVERSATION_COUNT);
    }

}
