/*
 * Dagger factory producing GetAllExperiencesUseCase from a Scheduler provider and a
 * ProfileRepository provider. Each get() call resolves both providers and builds a new use case.
 * create() wraps the providers into a factory, and newInstance() constructs directly from objects
 * that are already resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAllExperiencesUseCase_Factory implements Factory<GetAllExperiencesUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetAllExperiencesUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllExperiencesUseCase get() {
    // Nothing is cached in this factory, so two get() calls return two distinct use case objects.
    return new GetAllExperiencesUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetAllExperiencesUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new GetAllExperiencesUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetAllExperiencesUseCase#GetAllExperiencesUseCase}. */
  public static GetAllExperiencesUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new GetAllExperiencesUseCase(threadExecutor, repository);
  }
}
