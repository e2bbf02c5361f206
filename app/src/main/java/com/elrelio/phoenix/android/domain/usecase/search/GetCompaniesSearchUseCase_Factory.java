/*
 * Supplies GetCompaniesSearchUseCase objects through Dagger's Factory interface. The factory keeps
 * one Provider per constructor argument, and each get() pulls a scheduler and a repository from
 * them to build a new use case. create wraps two providers in a factory, while newInstance builds
 * a use case directly from ready values without touching any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompaniesSearchUseCase_Factory
    implements Factory<GetCompaniesSearchUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public GetCompaniesSearchUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompaniesSearchUseCase get() {
    // The providers are queried on every call, scheduler first and then repository. A new use case
    // is returned each time, and this method keeps no instance, so any reuse is left to whatever
    // wraps the factory.
    return new GetCompaniesSearchUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompaniesSearchUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new GetCompaniesSearchUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetCompaniesSearchUseCase#GetCompaniesSearchUseCase(Scheduler, SearchRepository)}. */
  public static GetCompaniesSearchUseCase newInstance(
      Scheduler postExecutionThread, SearchRepository repository) {
    // Does the same construction as get() but with values already in hand, so no Provider is
    // consulted.
    return new GetCompaniesSearchUseCase(postExecutionThread, repository);
  }
}
