/*
 * Sends a member's skill list to the profile repository and turns the HTTP reply into a stream
 * with no items. Any 2xx status completes the stream, and any other status fails it with an
 * HttpException built from the response. The Scheduler is only handed up to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import retrofit2.HttpException;

@PerElrelioView
public class SaveSkillsUseCase extends InternetUseCase<Void, SaveSkillsUseCase.Params> {

    public final ProfileRepository mRepository;

    public SaveSkillsUseCase(Scheduler executionThread,
                             ProfileRepository profileRepository) {
        super(executionThread);
        mRepository = profileRepository;
    }

    @Override
    public Observable<Void> buildObservable(Params params) {
        return mRepository.setSkills(params.mSkills)
                .flatMap(response -> {
                    // Both bounds matter: 200 and 204 pass, while 199 or 300 fall through to the
                    // error branch.
                    if (response.code() >= 200 && response.code() < 300) {
                        // Empty completes without emitting anything, so callers read success from
                        // onComplete alone.
                        return Observable.empty();
                    }
                    return Observable.error(new HttpException(response));
                });
    }

    public static class Params {
        public final String mMemberId;
        public final List<SkillBean> mSkills;

        public Params(String memberId, List<SkillBean> skills) {
            mMemberId = memberId;
            mSkills = skills;
        }
    }
}
