/*
 * Dagger Factory that builds ClearFlagshipTokenUseCase from a Scheduler provider and a
 * MigrationRepository provider. create() only stores the providers, get() resolves both and
 * constructs the use case, and newInstance() constructs it from ready values without any
 * providers.
 */
package com.elrelio.phoenix.android.domain.usecase.migration;

import com.elrelio.phoenix.android.domain.repository.MigrationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ClearFlagshipTokenUseCase_Factory implements Factory<ClearFlagshipTokenUseCase> {
  /**
   * Resolved on every get() and passed as the use case's first constructor argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<MigrationRepository> repositoryProvider;

  public ClearFlagshipTokenUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<MigrationRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearFlagshipTokenUseCase get() {
    // Both providers are asked again on each call and a new use case is constructed, so this
    // factory never hands out the same instance twice; whether the scheduler or repository is
    // shared depends on the providers.
    return new ClearFlagshipTokenUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  public static ClearFlagshipTokenUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<MigrationRepository> repositoryProvider) {
    // Resolves nothing here; providers are first called when get() runs.
    return new ClearFlagshipTokenUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link ClearFlagshipTokenUseCase#ClearFlagshipTokenUseCase} */
  public static ClearFlagshipTokenUseCase newInstance(
      Scheduler scheduler, MigrationRepository repository) {
    // Bypasses the providers, so the caller chooses the exact scheduler and repository.
    return new ClearFlagshipTokenUseCase(scheduler, repository);
  }
}
