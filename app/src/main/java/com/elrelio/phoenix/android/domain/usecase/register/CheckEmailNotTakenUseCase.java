/*
 * Asks the register repository about an email address and emits the reply body text as a single
 * string. buildObservable calls checkEmail, and flatMap forwards the body only when the code is
 * 200 and a body exists. Any other reply becomes an HttpException.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.RegisterRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class CheckEmailNotTakenUseCase extends InternetUseCase<String, String> {

    public RegisterRepository mRepository;

    /*************************************************************
     * Constructors
     *************************************************************/

    public CheckEmailNotTakenUseCase(Scheduler postExecutionThread, RegisterRepository repository) {
        super(postExecutionThread);
        mRepository = repository;
    }

    /*************************************************************
     * Public Api
     *************************************************************/

    @Override
    public Observable<String> buildObservable(String email) {
        return mRepository.checkEmail(email).flatMap(response -> {
            // The null check keeps a 200 reply that has no body away from string(); such a reply
            // falls through to the HttpException below.
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                // string() reads the whole body in one go. An IOException thrown while reading
                // happens inside flatMap, so RxJava delivers it as onError.
                return Observable.just(response.body().string());
            }
            return Observable.error(new HttpException(response));
        });
    }

}
