/*
 * Supplies ConfirmSkillUseCase objects to Dagger from a Scheduler provider and a ProfileRepository
 * provider. create wraps the providers in a factory, and get resolves both and builds a new use
 * case on each call. newInstance builds one from values the caller already holds.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfirmSkillUseCase_Factory implements Factory<ConfirmSkillUseCase> {
    public final Provider<Scheduler> schedulerProvider;

    public final Provider<ProfileRepository> repositoryProvider;

    public ConfirmSkillUseCase_Factory(
            Provider<Scheduler> schedulerProvider,
            Provider<ProfileRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConfirmSkillUseCase get() {
        // The providers are read in the constructor's order, scheduler then repository, and
        // nothing is cached between calls.
        return new ConfirmSkillUseCase(schedulerProvider.get(), repositoryProvider.get());
    }

    public static ConfirmSkillUseCase_Factory create(
            Provider<Scheduler> schedulerProvider,
            Provider<ProfileRepository> repositoryProvider) {
        return new ConfirmSkillUseCase_Factory(schedulerProvider, repositoryProvider);
    }

    public static ConfirmSkillUseCase newInstance(
            Scheduler scheduler, ProfileRepository repository) {
        return new ConfirmSkillUseCase(scheduler, repository);
    }
}
