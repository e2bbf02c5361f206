package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ConversationRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.HttpException;

/**
 * Marks several conversations as read in one repository call; the result is only completion or
 * an error.
 */
@PerElrelioView
public class MarkConversationsAsReadUseCase extends InternetUseCase<Void, List<String>> {
    public final ConversationRepository mRepository;

    public MarkConversationsAsReadUseCase(
            Scheduler postExecutionThread,
            ConversationRepository conversationRepository) {
        super(postExecutionThread);
        mRepository = conversationRepository;
    }

    @Override
    public Observable<Void> buildObservable(final List<String> conversationIds) {
        return mRepository.markConversationsAsRead(conversationIds)
                .flatMap(response -> {
                    // Only HTTP 200 is success; any other status becomes an HttpException.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }
}
