/*
 * Deletes one comment from a news item, then updates the cache for that news item. Params holds
 * the comment id and the news id, and the repository sends the deletion. Status 200 leads to a
 * cache update followed by an empty completion, while any other status becomes an HttpException
 * error.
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
public class RemoveCommentUseCase extends InternetUseCase<Void, RemoveCommentUseCase.Params> {

    /**
     * The constructor takes the comment id first and the news id second.
     */
    public static class Params {
        public String mCommentId;
        public String mNewsId;

        public Params(final String commentId, final String newsId) {
            this.mCommentId = commentId;
            this.mNewsId = newsId;
        }
    }

    final public NewsfeedRepository mRepository;

    public RemoveCommentUseCase(Scheduler scheduler,
                             NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(final Params params) {
        // deleteComment receives the news id first and the comment id second, the reverse of the
        // Params constructor order.
        return mRepository.deleteComment(params.mNewsId, params.mCommentId)
                .flatMap(new Function<Response<?>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<?> response) throws Exception {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // The cache update is keyed by the news id alone; the comment id is
                            // not passed to it.
                            mRepository.removeCommentInCache(params.mNewsId);
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
