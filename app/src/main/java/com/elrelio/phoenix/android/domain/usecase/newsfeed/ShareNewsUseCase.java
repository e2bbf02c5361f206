/*
 * Shares an existing news item, identified by a news id and a parent id, and reports only success
 * or failure. The repository sends the share request. Status 200 completes the stream empty, and
 * any other status becomes an HttpException error. Unlike liking or commenting, nothing is written
 * to the cache.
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
public class ShareNewsUseCase extends InternetUseCase<Void, ShareNewsUseCase.Params> {

    /**
     * Both ids are passed to share in the same order they are given to the constructor.
     */
    public static class Params {
        public String mNewsId;
        public String mParentId;

        public Params(final String newsId, final String parentId) {
            this.mNewsId = newsId;
            this.mParentId = parentId;
        }
    }

    final public NewsfeedRepository mRepository;

    public ShareNewsUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(ShareNewsUseCase.Params params) {
        return mRepository.share(params.mNewsId, params.mParentId)
                .flatMap(new Function<Response<?>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<?> response) throws Exception {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            return Observable.empty();
                        } else {
                            // Wrapping the Response in HttpException keeps its status code and
                            // response available to error handlers downstream.
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
