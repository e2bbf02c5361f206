/*
 * Supplies GetContactsSearchUseCase objects through Dagger's Factory interface. It stores a
 * scheduler provider and a repository provider, and get() draws one value from each to build a new
 * use case. create wraps the providers in a factory, and newInstance builds the use case from
 * plain values with no provider lookup.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetContactsSearchUseCase_Factory
    implements Factory<GetContactsSearchUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public GetContactsSearchUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContactsSearchUseCase get() {
    // Both providers are asked again on every call, scheduler before repository. Nothing is cached
    // here, so each call yields a distinct use case unless the factory is wrapped elsewhere.
    return new GetContactsSearchUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetContactsSearchUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new GetContactsSearchUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetContactsSearchUseCase#GetContactsSearchUseCase(Scheduler, SearchRepository)}. */
  public static GetContactsSearchUseCase newInstance(
      Scheduler postExecutionThread, SearchRepository repository) {
    // Same construction as get(), using the two values passed in rather than providers.
    return new GetContactsSearchUseCase(postExecutionThread, repository);
  }
}
