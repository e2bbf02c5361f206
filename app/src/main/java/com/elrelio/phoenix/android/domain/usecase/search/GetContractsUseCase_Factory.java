/*
 * Supplies GetContractsUseCase objects through Dagger's Factory interface. It holds a scheduler
 * provider and a RepoRepository provider, and get() builds a new use case from one value of each.
 * create makes the factory from two providers, while newInstance skips providers and builds from
 * given values.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetContractsUseCase_Factory implements Factory<GetContractsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<RepoRepository> repositoryProvider;

  public GetContractsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<RepoRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContractsUseCase get() {
    // The providers are read on each call, scheduler first. A fresh use case is returned every
    // time, because this method keeps no reference to earlier ones.
    return new GetContractsUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetContractsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<RepoRepository> repositoryProvider) {
    return new GetContractsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetContractsUseCase#GetContractsUseCase(Scheduler, RepoRepository)}. */
  public static GetContractsUseCase newInstance(
      Scheduler scheduler, RepoRepository repository) {
    // Builds the use case directly from the given scheduler and repository, the same way get()
    // does after its provider lookups.
    return new GetContractsUseCase(scheduler, repository);
  }
}
