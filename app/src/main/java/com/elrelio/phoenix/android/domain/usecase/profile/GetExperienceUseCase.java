/*
 * Fetches one experience entry of a member as an ExperienceBean. It passes the member id and the
 * experience id, held in an immutable Params object, to the profile repository's getExperience.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetExperienceUseCase extends InternetUseCase<ExperienceBean, GetExperienceUseCase.Params> {

    public final ProfileRepository mRepository;

    public GetExperienceUseCase(Scheduler scheduler, ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<ExperienceBean> buildObservable(Params params) {
        // A null params throws here, before the repository is called.
        return mRepository.getExperience(params.mMemberId, params.mExpId);
    }

    public static class Params {
        public final String mExpId;
        public final String mMemberId;

        /**
         * The member id comes first in the constructor, and both values are stored as final
         * fields.
         */
        public Params(String memberId, String expId) {
            mMemberId = memberId;
            mExpId = expId;
        }
    }
}
