/*
 * Sends a request for one user uuid through the network repository. It reports only success or
 * failure and never emits a value.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class SendDcrUseCase extends InternetUseCase<Void, String> {

    public NetworkRepository mNetworkRepository;

    public SendDcrUseCase(Scheduler scheduler, NetworkRepository networkRepository) {
        super(scheduler);
        this.mNetworkRepository = networkRepository;
    }

    @Override
    public Observable<Void> buildObservable(String userUuid) {
        // Only HTTP 200 counts as success and completes empty. Any other code, even another 2xx
        // such as 204, fails with an HttpException wrapping the response so callers can read its
        // status.
        return mNetworkRepository.sendDcr(userUuid)
                .flatMap(response -> (response.code() == HttpURLConnection.HTTP_OK) ? Observable.empty() : Observable.error(new HttpException(response)));
    }
}
