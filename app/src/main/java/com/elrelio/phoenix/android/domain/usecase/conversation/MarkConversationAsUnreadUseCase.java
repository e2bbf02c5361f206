package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

/**
 * Marks one conversation as unread; it emits nothing and only completes or errors.
 */
@PerElrelioView
public class MarkConversationAsUnreadUseCase extends InternetUseCase<Void, String> {
    public final ConversationRepository mRepository;

    public MarkConversationAsUnreadUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<Void> buildObservable(final String conversationId) {
        return mRepository.markConversationAsUnread(conversationId)
                .flatMap(response -> {
                    // Only HTTP 200 is success; any other status becomes an HttpException.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }
}
