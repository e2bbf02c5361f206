/*
 * Factory that yields GetUserPropertiesUseCase objects. Its two Provider fields hold the scheduler
 * and AnalyticsRepository sources, and get() draws one value from each per call to construct a
 * fresh use case. create bundles providers into a factory, and newInstance constructs from
 * already-obtained values.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserPropertiesUseCase_Factory implements Factory<GetUserPropertiesUseCase> {
  /**
   * Supplies the scheduler handed to the superclass constructor.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<AnalyticsRepository> repositoryProvider;

  public GetUserPropertiesUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<AnalyticsRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserPropertiesUseCase get() {
    // Each call constructs a new use case.
    return new GetUserPropertiesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetUserPropertiesUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<AnalyticsRepository> repositoryProvider) {
    return new GetUserPropertiesUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetUserPropertiesUseCase newInstance(Scheduler postExecutionThread, AnalyticsRepository iRepository) {
    return new GetUserPropertiesUseCase(postExecutionThread, iRepository);
  }
}
