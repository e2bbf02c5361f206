/*
 * Gives Dagger a way to build GetLikesFromOneNewsUseCase. It keeps providers for the scheduler and
 * the news feed repository and asks each for a value every time get() runs, so repeated calls
 * return distinct use case objects.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetLikesFromOneNewsUseCase_Factory implements Factory<GetLikesFromOneNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> repositoryProvider;

  public GetLikesFromOneNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLikesFromOneNewsUseCase get() {
    return new GetLikesFromOneNewsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  /**
   * create and newInstance differ in timing: create defers resolution until get(), while
   * newInstance needs the scheduler and repository right away.
   */
  public static GetLikesFromOneNewsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new GetLikesFromOneNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetLikesFromOneNewsUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository) {
    return new GetLikesFromOneNewsUseCase(scheduler, repository);
  }
}
