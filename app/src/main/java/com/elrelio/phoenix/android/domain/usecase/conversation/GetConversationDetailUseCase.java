/*
 * Fetches the details of one conversation by id. buildObservable forwards the id to
 * ConversationRepository.getConversation and returns that observable of ConversationDetailBean
 * without transforming it, while the Scheduler goes to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.bean.ConversationDetailBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetConversationDetailUseCase extends InternetUseCase<ConversationDetailBean, String> {

    public final ConversationRepository mRepository;

    public GetConversationDetailUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ConversationDetailBean> buildObservable(final String conversationId) {
        // The id is not checked here, so a null or empty id reaches the repository exactly as
        // given.
        return mRepository.getConversation(conversationId);
    }

}
