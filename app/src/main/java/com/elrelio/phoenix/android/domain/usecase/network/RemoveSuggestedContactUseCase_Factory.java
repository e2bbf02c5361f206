/*
 * Dagger Factory for RemoveSuggestedContactUseCase holding a Scheduler provider and a
 * NetworkRepository provider. get() resolves both and builds a new use case, create() only stores
 * the providers, and newInstance() builds from values the caller supplies.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoveSuggestedContactUseCase_Factory implements Factory<RemoveSuggestedContactUseCase> {
  /**
   * Supplies the scheduler argument; resolved again on every get().
   */
  public final Provider<Scheduler> schedulerProvider;

  /**
   * Supplies the repository that ends up in the use case's non-final mNetworkRepository field.
   */
  public final Provider<NetworkRepository> networkRepositoryProvider;

  public RemoveSuggestedContactUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RemoveSuggestedContactUseCase get() {
    // Resolves both providers in constructor order, scheduler first, and returns a fresh use case
    // each time.
    return new RemoveSuggestedContactUseCase(
        schedulerProvider.get(), networkRepositoryProvider.get());
  }

  public static RemoveSuggestedContactUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // Stores the providers only; neither is called until get().
    return new RemoveSuggestedContactUseCase_Factory(schedulerProvider, networkRepositoryProvider);
  }

  /** Proxies {@link RemoveSuggestedContactUseCase#RemoveSuggestedContactUseCase} */
  public static RemoveSuggestedContactUseCase newInstance(
      Scheduler scheduler, NetworkRepository networkRepository) {
    // Bypasses the providers; the given repository becomes the use case's initial
    // mNetworkRepository value.
    return new RemoveSuggestedContactUseCase(scheduler, networkRepository);
  }
}
