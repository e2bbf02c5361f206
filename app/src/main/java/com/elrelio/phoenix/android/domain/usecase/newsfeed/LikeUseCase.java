/*
 * Likes a news item by id. The repository sends the like and the HTTP response is checked: on
 * success the cached item is marked as liked and the stream completes with no items. Any other
 * status becomes an HttpException error and the cache is left untouched.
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
public class LikeUseCase extends InternetUseCase<Void, String> {

    final public NewsfeedRepository mRepository;

    public LikeUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final String id) {
        return mRepository.like(id)
                .flatMap(new Function<Response<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<Void> response) throws Exception {
                        // Status 200 is the one success value, so a 201 or 204 response, for
                        // example, also takes the error branch.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The cache changes only after the server accepts the like. A failing
                            // status, or an error from like itself, never reaches this line.
                            mRepository.likeInCache(id);
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
