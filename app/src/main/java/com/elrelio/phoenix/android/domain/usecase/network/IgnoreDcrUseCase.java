/*
 * Sends an ignore-DCR request for a user id through the network repository and maps the reply to
 * completion or failure. Only an HTTP 200 response lets the stream complete; any other status ends
 * it with an HttpException.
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
public class IgnoreDcrUseCase extends InternetUseCase<Void, String> {

    public final NetworkRepository mRepository;

    public IgnoreDcrUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String userId) {
        // The user id is handed on without null or empty checks.
        return mRepository.ignoreDcr(userId)
                .flatMap(response -> {
                    // Exact match on 200: for example a 202 Accepted or 204 reply lands in the
                    // error branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // Wraps the non-200 response so its status and body reach the subscriber's
                        // error handler.
                        return Observable.error(new HttpException(response));
                    }
                });
    }
}
