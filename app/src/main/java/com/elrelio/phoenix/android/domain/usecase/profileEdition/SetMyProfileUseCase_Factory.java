/*
 * Dagger factory for SetMyProfileUseCase. get() takes a Scheduler and a ProfileRepository from the
 * stored providers and builds a new use case on each call. create() wraps the given providers, and
 * newInstance() builds from values directly.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetMyProfileUseCase_Factory implements Factory<SetMyProfileUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SetMyProfileUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetMyProfileUseCase get() {
    // Providers are queried at call time, not when the factory is constructed, so their values can
    // differ between calls.
    return new SetMyProfileUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static SetMyProfileUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new SetMyProfileUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link SetMyProfileUseCase#SetMyProfileUseCase(Scheduler, ProfileRepository)}. */
  public static SetMyProfileUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    // No provider is involved; both dependencies must already be resolved by the caller.
    return new SetMyProfileUseCase(scheduler, profileRepository);
  }
}
