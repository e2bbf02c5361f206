/*
 * Dagger factory for GetMyProfileUseCase, holding a Scheduler provider and a ProfileRepository
 * provider. Each get() resolves both and returns a new use case. create() builds the factory
 * around the providers, and newInstance() constructs the use case from resolved arguments without
 * touching any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetMyProfileUseCase_Factory implements Factory<GetMyProfileUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetMyProfileUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMyProfileUseCase get() {
    // No instance is kept between calls, and the two providers are queried every time, scheduler
    // first.
    return new GetMyProfileUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetMyProfileUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetMyProfileUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetMyProfileUseCase#GetMyProfileUseCase}. */
  public static GetMyProfileUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new GetMyProfileUseCase(threadExecutor, repository);
  }
}
