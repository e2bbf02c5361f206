/*
 * Builds GetNewsUseCase objects for Dagger from three providers (scheduler, news feed repository
 * and logger). It resolves all three on every get() and passes them in the constructor's order.
 * create stores the providers without reading them, and newInstance builds directly from resolved
 * values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetNewsUseCase_Factory implements Factory<GetNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> repositoryProvider;

  public final Provider<Logger> loggerProvider;

  public GetNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetNewsUseCase get() {
    // Each call returns a new GetNewsUseCase. Its cache lives in the repository, so separate
    // instances see the same cache only if the provider hands them the same repository.
    return new GetNewsUseCase(
        schedulerProvider.get(), repositoryProvider.get(), loggerProvider.get());
  }

  public static GetNewsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    return new GetNewsUseCase_Factory(schedulerProvider, repositoryProvider, loggerProvider);
  }

  public static GetNewsUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository, Logger logger) {
    return new GetNewsUseCase(scheduler, repository, logger);
  }
}
