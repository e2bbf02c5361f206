/*
 * Dagger Factory for RetrieveDCRUseCase built from a Scheduler provider and a NetworkRepository
 * provider. get() resolves both and returns a new use case, create() stores providers, and
 * newInstance() takes concrete dependencies.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrieveDCRUseCase_Factory implements Factory<RetrieveDCRUseCase> {
  /**
   * Resolved each time get() runs, for the scheduler argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  /**
   * Resolved each time get() runs, for the repository argument.
   */
  public final Provider<NetworkRepository> networkRepositoryProvider;

  public RetrieveDCRUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RetrieveDCRUseCase get() {
    // A distinct use case per call; any shared scheduler or repository comes from the providers.
    return new RetrieveDCRUseCase(schedulerProvider.get(), networkRepositoryProvider.get());
  }

  public static RetrieveDCRUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // Wraps the providers without calling them.
    return new RetrieveDCRUseCase_Factory(schedulerProvider, networkRepositoryProvider);
  }

  /** Proxies {@link RetrieveDCRUseCase#RetrieveDCRUseCase} */
  public static RetrieveDCRUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Skips provider resolution entirely.
    return new RetrieveDCRUseCase(scheduler, repository);
  }
}
