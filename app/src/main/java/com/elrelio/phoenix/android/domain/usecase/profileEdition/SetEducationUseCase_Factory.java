/*
 * Dagger factory for SetEducationUseCase. get() pulls a Scheduler and a ProfileRepository from the
 * stored providers on each call and builds a new use case. create() wraps providers in a factory,
 * and newInstance() builds the use case straight from values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetEducationUseCase_Factory implements Factory<SetEducationUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SetEducationUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetEducationUseCase get() {
    // Providers are read at every get(), so a provider that returns a new repository each time
    // yields use cases with separate repositories.
    return new SetEducationUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static SetEducationUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new SetEducationUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link SetEducationUseCase#SetEducationUseCase(Scheduler, ProfileRepository)}. */
  public static SetEducationUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    return new SetEducationUseCase(scheduler, profileRepository);
  }
}
