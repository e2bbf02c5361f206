/*
 * Supplies SetOnboardingHasBeenDisplayedUseCase objects to Dagger from a Scheduler provider and an
 * OnboardingRepository provider. create stores the two providers in a new factory, and get
 * resolves them and builds the use case. newInstance builds one directly from a scheduler and a
 * repository that the caller already holds, with the scheduler passed first in both paths.
 */
package com.elrelio.phoenix.android.domain.usecase.onboarding;

import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetOnboardingHasBeenDisplayedUseCase_Factory
        implements Factory<SetOnboardingHasBeenDisplayedUseCase> {
    public final Provider<Scheduler> schedulerProvider;

    public final Provider<OnboardingRepository> repositoryProvider;

    public SetOnboardingHasBeenDisplayedUseCase_Factory(
            Provider<Scheduler> schedulerProvider,
            Provider<OnboardingRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SetOnboardingHasBeenDisplayedUseCase get() {
        // Each get call resolves both providers again and returns a separate use case object; this
        // factory caches nothing.
        return new SetOnboardingHasBeenDisplayedUseCase(
                schedulerProvider.get(),
                repositoryProvider.get());
    }

    public static SetOnboardingHasBeenDisplayedUseCase_Factory create(
            Provider<Scheduler> schedulerProvider,
            Provider<OnboardingRepository> repositoryProvider) {
        return new SetOnboardingHasBeenDisplayedUseCase_Factory(
                schedulerProvider,
                repositoryProvider);
    }

    public static SetOnboardingHasBeenDisplayedUseCase newInstance(
            Scheduler postExecutionThread, OnboardingRepository repository) {
        return new SetOnboardingHasBeenDisplayedUseCase(postExecutionThread, repository);
    }
}
