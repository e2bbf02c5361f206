/*
 * Sends the recruiter-visibility flag to ProfileRepository and turns the HTTP reply into
 * completion or an error. The buildObservable method maps a 200 response to an empty observable,
 * so observers get onComplete with no items. Any other status becomes an HttpException that wraps
 * the response.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.net.HttpURLConnection;

import retrofit2.HttpException;
import retrofit2.Response;

@PerElrelioView
public class SetVisibleToRecruitersUseCase extends InternetUseCase<Void, Boolean> {
    public ProfileRepository mRepository;

    public SetVisibleToRecruitersUseCase(Scheduler scheduler,
                                         ProfileRepository profileRepository) {
        super(scheduler);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Boolean visible) {
        return mRepository.setVisibleToRecruiters(visible)
                .flatMap(new Function<Response<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(Response<Void> response) throws Exception {
                        // Only exactly 200 counts as success; a 204 reply, for example, still
                        // becomes an HttpException here.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            return Observable.empty();
                        } else {
                            return Observable.error(new HttpException(response));
                        }
                    }
                });
    }
}
