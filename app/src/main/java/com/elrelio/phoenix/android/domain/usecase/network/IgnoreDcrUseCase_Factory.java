/*
 * Dagger Factory for IgnoreDcrUseCase built around a Scheduler provider and a NetworkRepository
 * provider. get() resolves both for each new instance, create() stores providers without resolving
 * them, and newInstance() takes ready dependencies.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class IgnoreDcrUseCase_Factory implements Factory<IgnoreDcrUseCase> {
  /**
   * Queried on each get() to obtain the constructor's scheduler.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> repositoryProvider;

  public IgnoreDcrUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IgnoreDcrUseCase get() {
    // Every call builds a new use case, so two get() calls never return the same object.
    return new IgnoreDcrUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static IgnoreDcrUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    // Nothing is resolved here; the providers are used later by get().
    return new IgnoreDcrUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link IgnoreDcrUseCase#IgnoreDcrUseCase} */
  public static IgnoreDcrUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // No providers are consulted on this path.
    return new IgnoreDcrUseCase(scheduler, repository);
  }
}
