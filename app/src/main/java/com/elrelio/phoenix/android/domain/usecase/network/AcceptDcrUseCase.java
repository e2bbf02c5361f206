/*
 * Turns the network repository's accept-DCR call for one user id into a stream that only completes
 * or fails. A response with HTTP status 200 completes it quietly, and any other status turns into
 * an HttpException error.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class AcceptDcrUseCase extends InternetUseCase<Void, String> {

    public final NetworkRepository mRepository;

    public AcceptDcrUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String userId) {
        // The user id is forwarded unchanged; a null or empty id is not checked here and reaches
        // the repository as is.
        return mRepository.acceptDcr(userId)
                .flatMap(response -> {
                    // Only exactly 200 counts as success: for example a 204 or 201 response takes
                    // the error branch and fails the stream with an HttpException wrapping that
                    // response.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // Emits nothing, so subscribers see only completion once the repository
                        // stream completes.
                        return Observable.empty();
                    } else {
                        return Observable.error(new HttpException(response));
                    }
                });
    }
}
