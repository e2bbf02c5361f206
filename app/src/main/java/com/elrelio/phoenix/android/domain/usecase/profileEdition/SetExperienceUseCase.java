/*
 * Saves one experience entry through ProfileRepository.setExperience and reduces the HTTP reply to
 * completion or failure. A 200 status gives an empty Observable that only completes. Any other
 * status becomes an error carrying an HttpException built from the response. The Scheduler goes
 * unchanged to InternetUseCase.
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
public class SetExperienceUseCase extends InternetUseCase<Void, SetExperienceUseCase.Params> {

    public final ProfileRepository mRepository;

    public SetExperienceUseCase(Scheduler executionThread,
                               ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.setExperience(params.mExperienceBean)
                .flatMap(response -> {
                    // Only 200 passes; for example, a 201 Created reply is treated as a failure.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // No item is emitted, which fits the Void result type.
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public String mMemberUuid;
        public ExperienceBean mExperienceBean;

        public Params(String memberUuid, ExperienceBean experienceBean) {
            mMemberUuid = memberUuid;
            mExperienceBean = experienceBean;
        }
    }
}
