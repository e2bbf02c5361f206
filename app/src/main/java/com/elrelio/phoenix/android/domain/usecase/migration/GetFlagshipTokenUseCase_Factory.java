/*
 * Dagger Factory for GetFlagshipTokenUseCase that holds a Scheduler provider and a
 * MigrationRepository provider. get() resolves both and builds the use case, create() wraps
 * providers without resolving them, and newInstance() builds directly from a scheduler and
 * repository.
 */
package com.elrelio.phoenix.android.domain.usecase.migration;

import com.elrelio.phoenix.android.domain.repository.MigrationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetFlagshipTokenUseCase_Factory implements Factory<GetFlagshipTokenUseCase> {
  /**
   * Supplies the first constructor argument; called anew on each get().
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<MigrationRepository> repositoryProvider;

  public GetFlagshipTokenUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<MigrationRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFlagshipTokenUseCase get() {
    // Each call builds a fresh use case from freshly resolved dependencies; any reuse of instances
    // has to come from the providers themselves.
    return new GetFlagshipTokenUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetFlagshipTokenUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<MigrationRepository> repositoryProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new GetFlagshipTokenUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetFlagshipTokenUseCase#GetFlagshipTokenUseCase} */
  public static GetFlagshipTokenUseCase newInstance(
      Scheduler scheduler, MigrationRepository repository) {
    // Skips the providers, so no provider calls happen on this path.
    return new GetFlagshipTokenUseCase(scheduler, repository);
  }
}
