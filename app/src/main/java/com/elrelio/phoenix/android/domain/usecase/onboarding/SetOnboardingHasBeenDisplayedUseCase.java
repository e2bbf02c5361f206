/*
 * Records that onboarding has been displayed by delegating to the repository's setLaunched stream.
 * Because RxJava forbids null items and the type is Void, subscribers receive only completion or
 * an error.
 */
package com.elrelio.phoenix.android.domain.usecase.onboarding;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;
import com.elrelio.phoenix.android.domain.usecase.UseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@PerElrelioView
public class SetOnboardingHasBeenDisplayedUseCase extends UseCase<Void, Boolean> {

    public final OnboardingRepository mRepository;

    public SetOnboardingHasBeenDisplayedUseCase(
            Scheduler scheduler,
            OnboardingRepository repository) {
        super(scheduler);
        mRepository = repository;
    }

    @Override
    public Observable<Void> buildObservable(Boolean ignore) {
        return mRepository.setLaunched();
    }
}
