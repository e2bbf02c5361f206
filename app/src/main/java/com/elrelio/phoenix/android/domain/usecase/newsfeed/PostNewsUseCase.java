/*
 * Publishes a new news post made of a status text and an image file, and reports success or
 * failure without emitting items. The repository sends both values and the HTTP status is checked.
 * Status 200 completes the stream empty, and any other status becomes an HttpException error. No
 * cache update follows a successful post.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.io.File;
import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

@PerElrelioView
public class PostNewsUseCase extends InternetUseCase<Void, PostNewsUseCase.Params> {

    /**
     * Neither field is checked here; both go to the repository as given.
     */
    public static class Params {
        public String mStatus;
        public File mImage;

        public Params(final String status, final File image) {
            this.mStatus = status;
            this.mImage = image;
        }
    }

    final public NewsfeedRepository mRepository;

    public PostNewsUseCase(Scheduler scheduler,
                            NewsfeedRepository repository) {
        super(scheduler);
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.postNews(params.mStatus, params.mImage)
                .flatMap(new Function<Response<?>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<?> response) throws Exception {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Observable.empty completes without any onNext, so on success
                            // subscribers see only onComplete.
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
