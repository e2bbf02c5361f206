/*
 * Removes a like from a news item by id. The repository sends the unlike; status 200 clears the
 * like in the cache and completes the stream empty. Any other status becomes an HttpException
 * error, with the cache left as it was.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

@PerElrelioView
public class UnlikeUseCase extends InternetUseCase<Void, String> {

    final public NewsfeedRepository mRepository;

    public UnlikeUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final String id) {
        // Errors raised by unlike itself bypass the flatMap, so they also leave the cache
        // unchanged.
        return mRepository.unlike(id)
                .flatMap(new Function<Response<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<Void> response) throws Exception {
                        // For example, a 404 response takes the error branch and unlikeInCache is
                        // not called.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            mRepository.unlikeInCache(id);
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
