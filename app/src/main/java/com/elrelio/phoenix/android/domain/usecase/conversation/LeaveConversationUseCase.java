/*
 * Removes the user from one conversation. buildObservable calls
 * ConversationRepository.leaveConversation and turns the HTTP response into a Void stream: it
 * completes without items when the status is exactly 200 and fails with an HttpException carrying
 * the response for any other status.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class LeaveConversationUseCase extends InternetUseCase<Void, String> {

    public final ConversationRepository mRepository;

    public LeaveConversationUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<Void> buildObservable(final String conversationId) {
        return mRepository.leaveConversation(conversationId)
                .flatMap(response -> {
                    // Only 200 counts as success; a 204 or any other status, including other 2xx
                    // codes, goes to the error branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // Completes without emitting, since an Observable<Void> has no value it
                        // could carry.
                        return Observable.empty();
                    }
                    // The HttpException wraps the whole response, so subscribers can read its
                    // status code in the error path.
                    return Observable.error(new HttpException(response));
                });
    }

}
