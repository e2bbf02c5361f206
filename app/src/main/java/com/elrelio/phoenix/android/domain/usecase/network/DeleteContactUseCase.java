/*
 * Deletes one contact through the network repository and reduces the HTTP response to completion
 * or an error. Status 200 completes the stream without items, and every other status becomes an
 * HttpException.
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
public class DeleteContactUseCase extends InternetUseCase<Void, String> {
    public final NetworkRepository mRepository;

    public DeleteContactUseCase(Scheduler scheduler, NetworkRepository repository) {
        super(scheduler);

        this.mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(String oldMemberId) {
        // The member id passes to the repository unchanged; this class applies no null or format
        // check to it.
        return mRepository.deleteContact(oldMemberId)
                .flatMap(response -> {
                    // The test is strict equality with 200, so for example a 204 No Content reply
                    // is reported as an HttpException, not as success.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // The HttpException carries the full response, so subscribers can read its
                        // status code and body from the error.
                        return Observable.error(new HttpException(response));
                    }
                });
    }
}
