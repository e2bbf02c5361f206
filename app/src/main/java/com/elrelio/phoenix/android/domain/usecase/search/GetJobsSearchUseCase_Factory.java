/*
 * Supplies GetJobsSearchUseCase objects through Dagger's Factory interface. It holds a scheduler
 * provider and a SearchRepository provider, and each get() builds a new use case from one value of
 * each. create assembles the factory from two providers, while newInstance builds the use case
 * straight from values the caller supplies.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetJobsSearchUseCase_Factory implements Factory<GetJobsSearchUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public GetJobsSearchUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetJobsSearchUseCase get() {
    // The providers are read again on every call, scheduler before repository. A new use case is
    // returned each time, and no instance is kept here.
    return new GetJobsSearchUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetJobsSearchUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new GetJobsSearchUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetJobsSearchUseCase#GetJobsSearchUseCase(Scheduler, SearchRepository)}. */
  public static GetJobsSearchUseCase newInstance(
      Scheduler postExecutionThread, SearchRepository repository) {
    // Same construction as get(), but the scheduler and repository are passed in directly.
    return new GetJobsSearchUseCase(postExecutionThread, repository);
  }
}
