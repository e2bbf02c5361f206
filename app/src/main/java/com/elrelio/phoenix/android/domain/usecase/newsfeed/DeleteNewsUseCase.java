/*
 * Deletes one news item on the server by id. Once the server answers HTTP 200, it also drops that
 * item from the repository's local cache, and the observable completes without emitting anything.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class DeleteNewsUseCase extends InternetUseCase<Void, String> {

    public final NewsfeedRepository mRepository;

    public DeleteNewsUseCase(Scheduler scheduler, NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String newsId) {
        return mRepository.delete(newsId)
                .flatMap((response) -> {
                    // The cache is touched only after a 200 reply, so a failed or rejected delete
                    // leaves the cached item in place. Any other status becomes an HttpException
                    // carrying the response.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        mRepository.removeFromCache(newsId);
                        return Observable.empty();
                    } else {
                        return Observable.error(new HttpException(response));
                    }
                });
    }
}
