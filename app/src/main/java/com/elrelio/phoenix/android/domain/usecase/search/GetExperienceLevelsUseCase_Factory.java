/*
 * Supplies GetExperienceLevelsUseCase objects through Dagger's Factory interface. It keeps a
 * scheduler provider and a RepoRepository provider, and each get() draws one value from each to
 * build a new use case. create builds the factory from the providers, while newInstance constructs
 * the use case from values the caller already holds.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetExperienceLevelsUseCase_Factory
    implements Factory<GetExperienceLevelsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<RepoRepository> repositoryProvider;

  public GetExperienceLevelsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<RepoRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetExperienceLevelsUseCase get() {
    // The providers are queried anew on every call, scheduler first and then repository. The
    // result is a new object each time, with no caching in this method.
    return new GetExperienceLevelsUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetExperienceLevelsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<RepoRepository> repositoryProvider) {
    return new GetExperienceLevelsUseCase_Factory(
        schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetExperienceLevelsUseCase#GetExperienceLevelsUseCase(Scheduler, RepoRepository)}. */
  public static GetExperienceLevelsUseCase newInstance(
      Scheduler scheduler, RepoRepository repository) {
    // Same constructor call as get(), fed with direct values instead of provider lookups.
    return new GetExperienceLevelsUseCase(scheduler, repository);
  }
}
