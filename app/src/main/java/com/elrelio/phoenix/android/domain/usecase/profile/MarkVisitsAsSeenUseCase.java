/*
 * Calls ProfileRepository.markVisitsAsSeen and turns the HTTP response into completion or an
 * error. Subscribers never receive items: status 200 completes the stream, and any other status
 * fails it with HttpException.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class MarkVisitsAsSeenUseCase extends InternetUseCase<Void, Void> {

    public final ProfileRepository mRepository;

    @Inject public MarkVisitsAsSeenUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    @Override public Observable<Void> buildObservable(Void aVoid) {
        // RxJava 2 forbids null items, so an Observable of Void cannot emit and success is
        // signalled by empty(). A 204 response, for example, still ends as a failure.
        return mRepository.markVisitsAsSeen().flatMap(response ->
        {
            if (response.code() == HttpURLConnection.HTTP_OK)
                return Observable.empty();
            return Observable.error(new HttpException(response));
        });
    }
}
