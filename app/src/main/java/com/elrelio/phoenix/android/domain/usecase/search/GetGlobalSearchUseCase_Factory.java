/*
 * Supplies GetGlobalSearchUseCase objects through Dagger's Factory interface. It stores a
 * scheduler provider and a SearchRepository provider, and get() combines one value from each into
 * a new use case. create wraps the providers in a factory, and newInstance builds a use case from
 * given values without any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetGlobalSearchUseCase_Factory implements Factory<GetGlobalSearchUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public GetGlobalSearchUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGlobalSearchUseCase get() {
    // Both providers are asked on every call, scheduler first. Each call returns a separate use
    // case, since this method caches nothing.
    return new GetGlobalSearchUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetGlobalSearchUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new GetGlobalSearchUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetGlobalSearchUseCase#GetGlobalSearchUseCase(Scheduler, SearchRepository)}. */
  public static GetGlobalSearchUseCase newInstance(
      Scheduler postExecutionThread, SearchRepository repository) {
    // Constructs the use case directly from the given scheduler and repository, bypassing the
    // providers.
    return new GetGlobalSearchUseCase(postExecutionThread, repository);
  }
}
