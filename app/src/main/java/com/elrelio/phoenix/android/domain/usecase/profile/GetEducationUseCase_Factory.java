/*
 * Supplies GetEducationUseCase objects to Dagger from a Scheduler provider, held as
 * postExecutionThreadProvider, and a ProfileRepository provider. create builds the factory from
 * the two providers, and get resolves both and constructs the use case. newInstance constructs it
 * directly from a scheduler and a repository already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetEducationUseCase_Factory implements Factory<GetEducationUseCase> {
    public final Provider<Scheduler> postExecutionThreadProvider;

    public final Provider<ProfileRepository> repositoryProvider;

    public GetEducationUseCase_Factory(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<ProfileRepository> repositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetEducationUseCase get() {
        // Every get call resolves both providers again and returns a new use case, passing the
        // scheduler first as the constructor requires.
        return new GetEducationUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
    }

    public static GetEducationUseCase_Factory create(
            Provider<Scheduler> postExecutionThreadProvider,
            Provider<ProfileRepository> repositoryProvider) {
        return new GetEducationUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
    }

    public static GetEducationUseCase newInstance(
            Scheduler postExecutionThread, ProfileRepository repository) {
        return new GetEducationUseCase(postExecutionThread, repository);
    }
}
