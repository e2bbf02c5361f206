/*
 * Updates an existing experience entry by passing its id and new contents to
 * ProfileRepository.updateExperience. The reply is then mapped to a stream with no items: status
 * 200 completes it, and every other status raises an HttpException built from the response.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

@PerElrelioView
public class UpdateExperienceUseCase extends InternetUseCase<Void, UpdateExperienceUseCase.Params>{

    public final ProfileRepository mRepository;

    public UpdateExperienceUseCase(Scheduler executionThread, ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        // mExpId picks the entry and mExperienceBean carries the new values; both go through
        // unchanged.
        return mRepository.updateExperience(params.mExpId, params.mExperienceBean)
                .flatMap(response -> {
                    // The comparison is exact, so, for example, a 204 reply takes the error
                    // branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        return Observable.empty();
                    }
                    // HttpException keeps the response, so subscribers can read its status code
                    // and error body.
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public String mMemberId;
        public String mExpId;
        public ExperienceBean mExperienceBean;

        public Params(String memberId, String expId, ExperienceBean experienceBean) {
            mMemberId = memberId;
            mExpId = expId;
            mExperienceBean = experienceBean;
        }
    }
}
