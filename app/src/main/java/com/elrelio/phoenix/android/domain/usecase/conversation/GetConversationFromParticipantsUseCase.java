/*
 * Looks up a conversation by the set of people in it. buildObservable passes the participant list
 * to ConversationRepository.getConversationFromParticipants and returns that observable of
 * ConversationBean as is, and the Scheduler is handed to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

@PerElrelioView
public class GetConversationFromParticipantsUseCase extends InternetUseCase<ConversationBean, List<String>> {

    public final ConversationRepository mRepository;

    public GetConversationFromParticipantsUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<ConversationBean> buildObservable(final List<String> participants) {
        // The list is forwarded as a List, unlike conversation creation, which serialises
        // participants to a String first; a null or empty list is not checked here.
        return mRepository.getConversationFromParticipants(participants);
    }

}
