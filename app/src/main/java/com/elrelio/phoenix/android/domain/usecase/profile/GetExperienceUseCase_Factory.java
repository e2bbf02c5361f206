/*
 * Supplies GetExperienceUseCase objects to Dagger from a Scheduler provider, held as
 * postExecutionThreadProvider, and a ProfileRepository provider. create wraps the two providers in
 * a factory, and get resolves them and constructs the use case. newInstance constructs it straight
 * from a scheduler and a repository the caller already holds.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetExperienceUseCase_Factory implements Factory<GetExperienceUseCase> {
    public final Provider<Scheduler> postExecutionThreadProvider;

    public final Provider<ProfileRepository> repositoryProvider;

    public GetExperienceUseCase_Factory(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<ProfileRepository> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetExperienceUseCase get() {
        // No instance is cached: each get call resolves both providers again and builds a separate
        // use case.
        return new GetExperienceUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }

    public static GetExperienceUseCase_Factory create(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<ProfileRepository> repositoryProvider) {
        return new GetExperienceUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
    }

    public static GetExperienceUseCase newInstance(
            Scheduler postExecutionThread, ProfileRepository repository) {
        return new GetExperienceUseCase(postExecutionThread, repository);
    }
}
