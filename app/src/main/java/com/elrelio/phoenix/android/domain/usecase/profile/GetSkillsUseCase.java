/*
 * Loads a user's skills as a ListBean of SkillBean by handing the user id to
 * ProfileRepository.getSkills, and passes the Scheduler up to InternetUseCase.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.SkillBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetSkillsUseCase extends InternetUseCase<ListBean<SkillBean>, String> {

    public final ProfileRepository mRepository;

    @Inject public GetSkillsUseCase(Scheduler scheduler, ProfileRepository repo) {
        super(scheduler);
        mRepository = repo;
    }

    /**
     * Nothing is filtered or checked here: a null or empty id reaches the repository unchanged,
     * and subscribers see that repository's stream, errors included.
     */
    @Override public Observable<ListBean<SkillBean>> buildObservable(String userId) {
        return mRepository.getSkills(userId);
    }
}
