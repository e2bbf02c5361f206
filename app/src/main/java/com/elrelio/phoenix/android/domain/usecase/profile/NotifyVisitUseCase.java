/*
 * Calls ProfileRepository.notifyVisit with the given user id and reduces each HTTP response to a
 * Boolean. Status 200 yields true, and every other status becomes an HttpException error.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

/**
 * Use case when the current user view the detailed profile of a member
 */
public class NotifyVisitUseCase extends InternetUseCase<Boolean, String> {

    public final ProfileRepository mRepository;

    @Inject public NotifyVisitUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    @Override public Observable<Boolean> buildObservable(String userId) {
        return mRepository.notifyVisit(userId).flatMap(response ->
        {
            // false is never emitted, so subscribers detect failure only through onError. A 404
            // response, for instance, arrives as an HttpException that carries that response.
            if (response.code() == HttpURLConnection.HTTP_OK)
                return Observable.just(true);
            return Observable.error(new HttpException(response));
        });
    }
}
