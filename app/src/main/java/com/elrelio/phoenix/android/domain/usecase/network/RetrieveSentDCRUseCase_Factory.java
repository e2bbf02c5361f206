/*
 * Dagger Factory for RetrieveSentDCRUseCase holding a Scheduler provider and a NetworkRepository
 * provider. get() resolves both and builds a new use case, create() stores providers without
 * resolving them, and newInstance() builds from given dependencies.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrieveSentDCRUseCase_Factory implements Factory<RetrieveSentDCRUseCase> {
  /**
   * Called on every get() to obtain the scheduler argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> networkRepositoryProvider;

  public RetrieveSentDCRUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RetrieveSentDCRUseCase get() {
    // Each call constructs a separate use case from the providers' current results.
    return new RetrieveSentDCRUseCase(schedulerProvider.get(), networkRepositoryProvider.get());
  }

  public static RetrieveSentDCRUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // Only stores the providers; neither is called until get().
    return new RetrieveSentDCRUseCase_Factory(schedulerProvider, networkRepositoryProvider);
  }

  /** Proxies {@link RetrieveSentDCRUseCase#RetrieveSentDCRUseCase} */
  public static RetrieveSentDCRUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    // Caller passes the exact scheduler and repository; providers are not involved.
    return new RetrieveSentDCRUseCase(scheduler, repository);
  }
}
