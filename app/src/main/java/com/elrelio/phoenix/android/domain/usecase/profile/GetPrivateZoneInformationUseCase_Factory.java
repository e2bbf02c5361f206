/*
 * Supplies GetPrivateZoneInformationUseCase objects to Dagger from a Scheduler provider and a
 * ProfileRepository provider. create builds the factory from both providers, and get resolves them
 * and constructs the use case. newInstance constructs it directly from a scheduler and a
 * repository already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPrivateZoneInformationUseCase_Factory
        implements Factory<GetPrivateZoneInformationUseCase> {
    public final Provider<Scheduler> schedulerProvider;

    public final Provider<ProfileRepository> repositoryProvider;

    public GetPrivateZoneInformationUseCase_Factory(
            Provider<Scheduler> schedulerProvider,
            Provider<ProfileRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetPrivateZoneInformationUseCase get() {
        // Each get call resolves both providers again and returns a new use case rather than
        // reusing an earlier one. The scheduler is passed first to match the constructor.
        return new GetPrivateZoneInformationUseCase(
                schedulerProvider.get(),
                repositoryProvider.get());
    }

    public static GetPrivateZoneInformationUseCase_Factory create(
            Provider<Scheduler> schedulerProvider,
            Provider<ProfileRepository> repositoryProvider) {
        return new GetPrivateZoneInformationUseCase_Factory(
                schedulerProvider,
                repositoryProvider);
    }

    public static GetPrivateZoneInformationUseCase newInstance(
            Scheduler scheduler, ProfileRepository repository) {
        return new GetPrivateZoneInformationUseCase(scheduler, repository);
    }
}
