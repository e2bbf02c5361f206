/*
 * Asks the network repository to remove a suggested contact by uuid and turns the HTTP reply into
 * a completion-only stream. A 200 status completes it with no items, and any other status fails it
 * with an HttpException.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class RemoveSuggestedContactUseCase extends InternetUseCase<Void, String> {
    /**
     * Not final, so it can be replaced after construction; each buildObservable call uses the
     * value held at that moment.
     */
    public NetworkRepository mNetworkRepository;

    public RemoveSuggestedContactUseCase(Scheduler scheduler, NetworkRepository networkRepository) {
        super(scheduler);

        this.mNetworkRepository = networkRepository;
    }

    @Override
    public Observable<Void> buildObservable(String uuid) {
        // The uuid is passed through unchanged, with no validation in this class.
        return mNetworkRepository.removeSuggestedContact(uuid)
                .flatMap(response -> {
                    // Only status 200 is success; for example a 204 reply is turned into an
                    // HttpException error.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // Keeps the full response inside the exception so callers can inspect the
                        // failing status.
                        return Observable.error(new HttpException(response));
                    }
                });
    }
}
