/*
 * Dagger factory for UpdateEducationUseCase. get() resolves the stored Scheduler and
 * ProfileRepository providers and builds a new use case on each call. create() wraps providers in
 * a factory, and newInstance() builds from resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateEducationUseCase_Factory implements Factory<UpdateEducationUseCase> {
  /**
   * Feeds the constructor's first argument; the repository provider feeds the second.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public UpdateEducationUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEducationUseCase get() {
    // Each call resolves both providers again and returns a distinct instance; nothing is cached
    // in this class.
    return new UpdateEducationUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static UpdateEducationUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new UpdateEducationUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link UpdateEducationUseCase#UpdateEducationUseCase(Scheduler, ProfileRepository)}. */
  public static UpdateEducationUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    return new UpdateEducationUseCase(scheduler, profileRepository);
  }
}
