/*
 * Dagger Factory for RetrievePaginatedContactsUseCase that holds a Scheduler provider, named
 * postExecutionThreadProvider, and a NetworkRepository provider. get() resolves both and
 * constructs the use case, create() only stores providers, and newInstance() constructs from
 * values.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrievePaginatedContactsUseCase_Factory implements Factory<RetrievePaginatedContactsUseCase> {
  /**
   * Its result becomes the use case's scheduler constructor argument, the same slot other use
   * cases fill from a schedulerProvider.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Queried on every get() for the repository argument.
   */
  public final Provider<NetworkRepository> repositoryProvider;

  public RetrievePaginatedContactsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrievePaginatedContactsUseCase get() {
    // Resolves both providers per call, scheduler first, and returns a new use case each time.
    return new RetrievePaginatedContactsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static RetrievePaginatedContactsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NetworkRepository> repositoryProvider) {
    // Keeps the providers as given; resolution happens only in get().
    return new RetrievePaginatedContactsUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link RetrievePaginatedContactsUseCase#RetrievePaginatedContactsUseCase} */
  public static RetrievePaginatedContactsUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Caller-supplied dependencies; no provider is touched.
    return new RetrievePaginatedContactsUseCase(scheduler, repository);
  }
}
