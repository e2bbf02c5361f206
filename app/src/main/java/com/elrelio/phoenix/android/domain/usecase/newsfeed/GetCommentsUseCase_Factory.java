/*
 * Lets Dagger obtain GetCommentsUseCase objects. The factory keeps a scheduler provider and a news
 * feed repository provider, and get() resolves both and calls the constructor each time, so every
 * request returns a new use case.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCommentsUseCase_Factory implements Factory<GetCommentsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> repositoryProvider;

  public GetCommentsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    return new GetCommentsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  /**
   * create stores the providers without resolving them, whereas newInstance builds from values the
   * caller already holds.
   */
  public static GetCommentsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new GetCommentsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetCommentsUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository) {
    return new GetCommentsUseCase(scheduler, repository);
  }
}
