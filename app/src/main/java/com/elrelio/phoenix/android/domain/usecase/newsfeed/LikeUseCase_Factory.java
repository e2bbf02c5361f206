/*
 * Dagger factory for LikeUseCase that holds a scheduler provider and a repository provider. create
 * wraps them, get resolves both on each call, and newInstance constructs directly from concrete
 * values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LikeUseCase_Factory implements Factory<LikeUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public LikeUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeUseCase get() {
    // A new LikeUseCase is built on every call, using whatever scheduler and repository the
    // providers return at that moment.
    return new LikeUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static LikeUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new LikeUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static LikeUseCase newInstance(Scheduler scheduler, NewsfeedRepository repository) {
    return new LikeUseCase(scheduler, repository);
  }
}
