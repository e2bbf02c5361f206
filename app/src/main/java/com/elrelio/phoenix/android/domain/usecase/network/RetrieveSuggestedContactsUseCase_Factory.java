/*
 * Builds RetrieveSuggestedContactsUseCase objects through Dagger's Factory interface. The two
 * providers are stored at construction and read again on every get(), so each call yields a new
 * use case built from whatever scheduler and repository the providers return then. create wraps
 * the providers in a factory, while newInstance skips providers and builds from values already
 * resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RetrieveSuggestedContactsUseCase_Factory implements Factory<RetrieveSuggestedContactsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> networkRepositoryProvider;

  public RetrieveSuggestedContactsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public RetrieveSuggestedContactsUseCase get() {
    // The scheduler is resolved before the repository, matching the constructor's argument order;
    // nothing is kept between calls.
    return new RetrieveSuggestedContactsUseCase(
        schedulerProvider.get(), networkRepositoryProvider.get());
  }

  public static RetrieveSuggestedContactsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new RetrieveSuggestedContactsUseCase_Factory(
        schedulerProvider, networkRepositoryProvider);
  }

  public static RetrieveSuggestedContactsUseCase newInstance(
      Scheduler scheduler, NetworkRepository repository) {
    return new RetrieveSuggestedContactsUseCase(scheduler, repository);
  }
}
