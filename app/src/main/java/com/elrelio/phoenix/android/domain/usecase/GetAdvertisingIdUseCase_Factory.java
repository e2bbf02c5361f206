/*
 * Supplies GetAdvertisingIdUseCase instances for Dagger, building each one from the scheduler and
 * AnalyticsRepository that the providers return at that moment.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AnalyticsRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAdvertisingIdUseCase_Factory implements Factory<GetAdvertisingIdUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Provides the repository that becomes the use case's source of the advertising id.
   */
  public final Provider<AnalyticsRepository> repositoryProvider;

  public GetAdvertisingIdUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdvertisingIdUseCase get() {
    return new GetAdvertisingIdUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static GetAdvertisingIdUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    return new GetAdvertisingIdUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from values, with no provider involved.
   */
  public static GetAdvertisingIdUseCase newInstance(
      Scheduler executionThread, AnalyticsRepository repository) {
    return new GetAdvertisingIdUseCase(executionThread, repository);
  }
}
