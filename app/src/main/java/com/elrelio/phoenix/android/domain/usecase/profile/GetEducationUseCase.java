/*
 * Fetches one education entry of a member as an EducationBean. It forwards the member id and the
 * education id, held in an immutable Params object, to the profile repository's getEducationInfo.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetEducationUseCase extends InternetUseCase<EducationBean, GetEducationUseCase.Params> {

    public final ProfileRepository mRepository;

    public GetEducationUseCase(Scheduler scheduler, ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<EducationBean> buildObservable(Params params) {
        // A null params throws here, before the repository is called.
        return mRepository.getEducationInfo(params.mMemberId, params.mEducationId);
    }

    public static class Params {
        public final String mEducationId;
        public final String mMemberId;

        /**
         * The constructor takes the member id before the education id, which is the reverse of the
         * order in which the fields are declared.
         */
        public Params(String memberId, String educationId) {
            mMemberId = memberId;
            mEducationId = educationId;
        }
    }
}
