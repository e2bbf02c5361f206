/*
 * Supplies GetProfilesSearchUseCase objects through Dagger's Factory interface. It keeps a
 * scheduler provider and a SearchRepository provider, and each get() pulls one value from each to
 * build a new use case. create wraps the two providers in a factory, and newInstance builds the
 * use case from values already available, without any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.search;

import com.elrelio.phoenix.android.domain.repository.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetProfilesSearchUseCase_Factory
    implements Factory<GetProfilesSearchUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<SearchRepository> repositoryProvider;

  public GetProfilesSearchUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfilesSearchUseCase get() {
    // Both providers are consulted on each call, scheduler first and repository second. A distinct
    // use case comes back every time, because this method holds no instance.
    return new GetProfilesSearchUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetProfilesSearchUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new GetProfilesSearchUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link GetProfilesSearchUseCase#GetProfilesSearchUseCase(Scheduler, SearchRepository)}. */
  public static GetProfilesSearchUseCase newInstance(
      Scheduler postExecutionThread, SearchRepository repository) {
    // Performs the same construction as get(), using the given scheduler and repository directly.
    return new GetProfilesSearchUseCase(postExecutionThread, repository);
  }
}
