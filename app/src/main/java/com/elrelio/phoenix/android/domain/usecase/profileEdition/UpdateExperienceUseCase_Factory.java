/*
 * Dagger factory for UpdateExperienceUseCase. get() resolves the stored Scheduler and
 * ProfileRepository providers on every call and builds a new use case. create() wraps providers,
 * and newInstance() builds from values that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UpdateExperienceUseCase_Factory implements Factory<UpdateExperienceUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public UpdateExperienceUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateExperienceUseCase get() {
    // The Scheduler comes first and the repository second, matching the constructor; each call
    // yields a new instance.
    return new UpdateExperienceUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static UpdateExperienceUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new UpdateExperienceUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link UpdateExperienceUseCase#UpdateExperienceUseCase(Scheduler, ProfileRepository)}. */
  public static UpdateExperienceUseCase newInstance(
      Scheduler scheduler, ProfileRepository profileRepository) {
    // Gives the same result as get() but without providers, for callers that already hold the
    // values.
    return new UpdateExperienceUseCase(scheduler, profileRepository);
  }
}
