/*
 * Marks one conversation as read. buildObservable calls
 * ConversationRepository.markConversationAsRead and turns the HTTP response into a stream with no
 * items: it completes when the status is 200 and errors with an HttpException wrapping the
 * response otherwise.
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
public class MarkConversationAsReadUseCase extends InternetUseCase<Void, String> {
    public final ConversationRepository mRepository;

    public MarkConversationAsReadUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<Void> buildObservable(final String conversationId) {
        // The conversation id is forwarded unchecked, so a null or unknown id is left for the
        // repository or server to reject.
        return mRepository.markConversationAsRead(conversationId)
                .flatMap(response -> {
                    // Success means exactly 200; any other code, 204 included, goes to the error
                    // branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    // The whole response is wrapped, so the error keeps the status code for
                    // subscribers to inspect.
                    return Observable.error(new HttpException(response));
                });
    }
}
