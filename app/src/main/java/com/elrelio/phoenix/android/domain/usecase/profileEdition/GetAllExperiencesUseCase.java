/*
 * Fetches a member's experience list as a ListBean of ExperienceBean by forwarding the member id
 * straight to ProfileRepository.getExperienceList, with no mapping or filtering.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.ProfileRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class GetAllExperiencesUseCase extends InternetUseCase<ListBean<ExperienceBean>, String> {

    public final ProfileRepository mRepository;

    public GetAllExperiencesUseCase(Scheduler threadExecutor,
                                    ProfileRepository repository) {
        super(threadExecutor);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<ExperienceBean>> buildObservable(String memberId) {
        return mRepository.getExperienceList(memberId);
    }
}
