/*
 * Fetches a user's resume as a UserBean by passing the given user id to
 * ProfileRepository.getResume; the Scheduler is only handed on to the InternetUseCase base.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetResumeUseCase extends InternetUseCase<UserBean, String> {

    public final ProfileRepository mRepository;

    @Inject public GetResumeUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    /**
     * The id goes through unchanged and the repository's Observable is returned as is, with no
     * mapping or error handling at this level.
     */
    @Override public Observable<UserBean> buildObservable(String userId) {
        return mRepository.getResume(userId);
    }
}
