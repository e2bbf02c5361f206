/*
 * Builds GetProfileUseCase for Dagger from a Scheduler provider and a ProfileRepository provider.
 * get() resolves both providers at call time, create wraps providers into a factory, and
 * newInstance builds the use case from values the caller already holds.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetProfileUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    // Every call asks both providers again and returns a new use case, so any sharing depends on
    // how the providers are bound.
    return new GetProfileUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetProfileUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetProfileUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetProfileUseCase newInstance(
      Scheduler scheduler, ProfileRepository repository) {
    return new GetProfileUseCase(scheduler, repository);
  }
}
