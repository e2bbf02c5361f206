/*
 * Dagger factory for UnlikeUseCase with a scheduler provider and a repository provider. create
 * wraps them, get resolves both per call, and newInstance constructs directly from concrete
 * values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UnlikeUseCase_Factory implements Factory<UnlikeUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public UnlikeUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnlikeUseCase get() {
    // Every call builds a new UnlikeUseCase from whatever the two providers return at that moment.
    return new UnlikeUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static UnlikeUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new UnlikeUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static UnlikeUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new UnlikeUseCase(scheduler, repository);
  }
}
