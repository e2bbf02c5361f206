/*
 * Reports whether onboarding has already been shown by returning the repository's isNotFirstLaunch
 * stream unchanged; the scheduler is used only by the UseCase parent constructor.
 */
package com.elrelio.phoenix.android.domain.usecase.onboarding;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class CheckHasOnboardingBeenDisplayedUseCase extends UseCase<Boolean, Void> {

    public final OnboardingRepository mRepository;

    public CheckHasOnboardingBeenDisplayedUseCase(
            Scheduler scheduler,
            OnboardingRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<Boolean> buildObservable(Void ignore) {
        return mRepository.isNotFirstLaunch();
    }
}
