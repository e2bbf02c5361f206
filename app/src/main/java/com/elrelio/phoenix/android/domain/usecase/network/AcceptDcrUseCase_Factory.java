/*
 * Dagger Factory for AcceptDcrUseCase, built from a Scheduler provider and a NetworkRepository
 * provider. get() resolves both and builds a new use case, create() only stores the providers, and
 * newInstance() builds from given values.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AcceptDcrUseCase_Factory implements Factory<AcceptDcrUseCase> {
  /**
   * Read on every get() for the constructor's scheduler argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> repositoryProvider;

  public AcceptDcrUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptDcrUseCase get() {
    // A new use case on each call, built from whatever the two providers return at that moment.
    return new AcceptDcrUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static AcceptDcrUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<NetworkRepository> repositoryProvider) {
    // Stores the providers without calling them; resolution waits for get().
    return new AcceptDcrUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link AcceptDcrUseCase#AcceptDcrUseCase} */
  public static AcceptDcrUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Avoids the providers, letting the caller pass concrete dependencies.
    return new AcceptDcrUseCase(scheduler, repository);
  }
}
