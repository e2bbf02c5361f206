/*
 * Dagger factory for SetHobbiesUseCase. It keeps providers for the Scheduler and the
 * ProfileRepository, and get() resolves both on every call to build a new use case. create() and
 * newInstance() give the same construction, from providers or from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetHobbiesUseCase_Factory implements Factory<SetHobbiesUseCase> {
  /**
   * Resolved on every get(), not once when the factory is built.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SetHobbiesUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetHobbiesUseCase get() {
    // Nothing is cached here: two get() calls return two distinct SetHobbiesUseCase objects.
    return new SetHobbiesUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static SetHobbiesUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new SetHobbiesUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link SetHobbiesUseCase#SetHobbiesUseCase(Scheduler, ProfileRepository)}. */
  public static SetHobbiesUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    return new SetHobbiesUseCase(scheduler, profileRepository);
  }
}
