/*
 * Loads a member's profile as a UserBean by passing the given profile id straight to the profile
 * repository's getProfile.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetProfileUseCase extends InternetUseCase<UserBean, String> {

    public final ProfileRepository mRepository;

    public GetProfileUseCase(Scheduler scheduler, ProfileRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<UserBean> buildObservable(String profileId) {
        return mRepository.getProfile(profileId);
    }
}
