/*
 * Sends a PrivateZoneInformationBean to ProfileRepository.setPrivateZoneInformation and converts
 * the HTTP response into completion or an error, so subscribers learn the outcome only from
 * onComplete or onError.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.bean.PrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class SetPrivateZoneInformationUseCase extends InternetUseCase<Void,PrivateZoneInformationBean> {

    public final ProfileRepository mRepository;

    @Inject public SetPrivateZoneInformationUseCase(Scheduler scheduler, ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override public Observable<Void> buildObservable(PrivateZoneInformationBean privateZoneInformation)
    {
        return mRepository.setPrivateZoneInformation(privateZoneInformation).flatMap(response ->
        {
            // Only 200 counts as success and completes the stream with no items; 201, 204 or any
            // other code produces an HttpException that holds the response.
            if(response.code() == HttpURLConnection.HTTP_OK) return Observable.empty();
            return Observable.error(new HttpException(response));
        });
    }
}
