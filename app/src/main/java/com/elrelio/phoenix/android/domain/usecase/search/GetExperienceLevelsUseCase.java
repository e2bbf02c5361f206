/*
 * Loads the list of experience levels from RepoRepository. The use case takes Void input, and
 * buildObservable just returns the repository's getExperienceLevels Observable.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.bean.ExperienceLevelBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.repository.RepoRepository;
import com.elrelio.phoenix.android.domain.usecase.InternetUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@PerElrelioView
public class GetExperienceLevelsUseCase extends InternetUseCase<ListBean<ExperienceLevelBean>, Void> {

    public final RepoRepository mRepository;

    @Inject
    public GetExperienceLevelsUseCase(final Scheduler scheduler,
            final RepoRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<ListBean<ExperienceLevelBean>> buildObservable(final Void aVoid) {
        // The Void argument is ignored, so null is an acceptable input. Every build gives the same
        // repository call.
        return mRepository.getExperienceLevels();
    }
}
