/*
 * Dagger factory for SetExperienceUseCase. get() calls both stored providers afresh and builds a
 * new use case each time. create() wraps the supplied providers, and newInstance() builds from
 * values that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetExperienceUseCase_Factory implements Factory<SetExperienceUseCase> {
  /**
   * Supplies the Scheduler that is passed as the use case's first constructor argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SetExperienceUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetExperienceUseCase get() {
    // Argument order must match the constructor: the Scheduler first, then the ProfileRepository.
    return new SetExperienceUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static SetExperienceUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new SetExperienceUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link SetExperienceUseCase#SetExperienceUseCase(Scheduler, ProfileRepository)}. */
  public static SetExperienceUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    // Same construction as get(), but with values the caller already holds.
    return new SetExperienceUseCase(scheduler, profileRepository);
  }
}
