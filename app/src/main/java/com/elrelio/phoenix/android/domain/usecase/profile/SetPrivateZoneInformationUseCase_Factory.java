/*
 * Holds a Scheduler provider and a ProfileRepository provider for making
 * SetPrivateZoneInformationUseCase. get() pulls both when it is invoked and constructs the use
 * case, create builds the factory from providers, and newInstance constructs the use case from
 * concrete values.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPrivateZoneInformationUseCase_Factory
    implements Factory<SetPrivateZoneInformationUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SetPrivateZoneInformationUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPrivateZoneInformationUseCase get() {
    // Nothing is cached, so every call yields a new use case whose dependencies are whatever the
    // providers return at that moment.
    return new SetPrivateZoneInformationUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static SetPrivateZoneInformationUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new SetPrivateZoneInformationUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static SetPrivateZoneInformationUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new SetPrivateZoneInformationUseCase(scheduler, repository);
  }
}
