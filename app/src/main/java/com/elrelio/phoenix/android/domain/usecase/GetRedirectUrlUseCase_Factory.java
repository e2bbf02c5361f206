/*
 * Supplies GetRedirectUrlUseCase instances to Dagger. get() asks each Provider for a scheduler and
 * a logger on every call and builds a new use case from them. create wraps the two providers, and
 * newInstance builds directly from ready values.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetRedirectUrlUseCase_Factory implements Factory<GetRedirectUrlUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<Logger> loggerProvider;

  public GetRedirectUrlUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<Logger> loggerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetRedirectUrlUseCase get() {
    // Each call returns a new instance built from freshly provided dependencies.
    return new GetRedirectUrlUseCase(postExecutionThreadProvider.get(), loggerProvider.get());
  }

  public static GetRedirectUrlUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<Logger> loggerProvider) {
    return new GetRedirectUrlUseCase_Factory(postExecutionThreadProvider, loggerProvider);
  }

  public static GetRedirectUrlUseCase newInstance(Scheduler postExecutionThread, Logger logger) {
    return new GetRedirectUrlUseCase(postExecutionThread, logger);
  }
}
