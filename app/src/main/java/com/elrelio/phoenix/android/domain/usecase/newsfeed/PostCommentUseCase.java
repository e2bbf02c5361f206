/*
 * Posts a comment on a news item and keeps the local cache in step. Params carries the news id and
 * the comment text, the repository sends them, and the response status decides the outcome. With
 * status 200 the cache is told that a comment was added to that news id and the stream completes
 * empty. Any other status becomes an HttpException error.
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
public class PostCommentUseCase extends InternetUseCase<Void, PostCommentUseCase.Params> {

    /**
     * Keep a Params unchanged after passing it in. mId is read when the request is built and read
     * again later in the success branch for the cache update.
     */
    public static class Params {
        public String mId;
        public String mComment;

        public Params(final String id, final String comment) {
            this.mId = id;
            this.mComment = comment;
        }
    }

    final public NewsfeedRepository mRepository;

    public PostCommentUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final Params params) {
        return mRepository.postComment(params.mId, params.mComment)
                .flatMap(new Function<Response<?>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<?> response) throws Exception {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Only the news id goes to the cache; the comment text is not passed
                            // along.
                            mRepository.addCommentInCache(params.mId);
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
