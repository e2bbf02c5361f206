/*
 * Builds GetNewsCounterUseCase objects for Dagger. On each get() call it resolves a scheduler
 * provider and a news feed repository provider and passes them, in that order, to the use case's
 * two-argument constructor, so every call yields a new instance.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetNewsCounterUseCase_Factory implements Factory<GetNewsCounterUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> mRepositoryProvider;

  public GetNewsCounterUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> mRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetNewsCounterUseCase get() {
    return new GetNewsCounterUseCase(schedulerProvider.get(), mRepositoryProvider.get());
  }

  /**
   * create stores the providers untouched. newInstance skips them and takes a scheduler and
   * repository that are already resolved, building the use case at once.
   */
  public static GetNewsCounterUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> mRepositoryProvider) {
    return new GetNewsCounterUseCase_Factory(schedulerProvider, mRepositoryProvider);
  }

  public static GetNewsCounterUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository) {
    return new GetNewsCounterUseCase(scheduler, repository);
  }
}
