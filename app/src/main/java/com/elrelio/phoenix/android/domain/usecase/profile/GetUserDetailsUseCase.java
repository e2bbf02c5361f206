/*
 * Loads a UserDetailsBean from ProfileRepository.getUserDetails, which takes no arguments, so this
 * use case needs no real input.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.bean.UserDetailsBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class GetUserDetailsUseCase extends InternetUseCase<UserDetailsBean, Void> {

    public final ProfileRepository mRepository;

    @Inject public GetUserDetailsUseCase(Scheduler postExecutionThread, ProfileRepository repo) {
        super(postExecutionThread);
        mRepository = repo;
    }

    /**
     * The Void argument is never read, so callers can pass null.
     */
    @Override public Observable<UserDetailsBean> buildObservable(Void aVoid) {
        return mRepository.getUserDetails();
    }
}
