/*
 * Supplies CheckHasOnboardingBeenDisplayedUseCase objects to Dagger and holds a Scheduler provider
 * and an OnboardingRepository provider. The static create method builds the factory from the two
 * providers, and get resolves both and constructs the use case. newInstance skips the providers
 * and builds the use case straight from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.onboarding;

import com.elrelio.phoenix.android.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckHasOnboardingBeenDisplayedUseCase_Factory
        implements Factory<CheckHasOnboardingBeenDisplayedUseCase> {
    public final Provider<Scheduler> schedulerProvider;

    public final Provider<OnboardingRepository> repositoryProvider;

    public CheckHasOnboardingBeenDisplayedUseCase_Factory(
            Provider<Scheduler> schedulerProvider,
            Provider<OnboardingRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CheckHasOnboardingBeenDisplayedUseCase get() {
        // Every get call builds a fresh use case. The providers are resolved in constructor order,
        // scheduler first and then repository.
        return new CheckHasOnboardingBeenDisplayedUseCase(
                schedulerProvider.get(),
                repositoryProvider.get());
    }

    public static CheckHasOnboardingBeenDisplayedUseCase_Factory create(
            Provider<Scheduler> schedulerProvider,
            Provider<OnboardingRepository> repositoryProvider) {
        return new CheckHasOnboardingBeenDisplayedUseCase_Factory(
                schedulerProvider,
                repositoryProvider);
    }

    public static CheckHasOnboardingBeenDisplayedUseCase newInstance(
            Scheduler postExecutionThread, OnboardingRepository repository) {
        return new CheckHasOnboardingBeenDisplayedUseCase(postExecutionThread, repository);
    }
}
