/*
 * Removes one work-experience entry via ProfileRepository.deleteExperience, keyed by
 * params.mExpId. It reduces the returned HTTP response to a stream that either completes with no
 * items or fails.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class DeleteExperienceUseCase extends InternetUseCase<Void, DeleteExperienceUseCase.Params> {

    public final ProfileRepository mRepository;

    public DeleteExperienceUseCase(Scheduler threadExecutor,
                                  ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.deleteExperience(params.mExpId)
                .flatMap(voidResponse -> {
                    // Success is strictly status 200, so a 204 No Content reply is treated as a
                    // failure.
                    if (voidResponse.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    } else {
                        // The error carries the response, so the caller's onError handler can
                        // inspect the status code.
                        return Observable.error(new HttpException(voidResponse));
                    }
                });
    }

    public static class Params {

        public String mMemberId;
        public String mExpId;

        public Params(String memberId, String expId) {
            mMemberId = memberId;
            mExpId = expId;
        }
    }
}
