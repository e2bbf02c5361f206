/*
 * Dagger factory that produces RemoveCommentUseCase instances. create wraps a scheduler provider
 * and a repository provider, get resolves them and constructs the use case, and newInstance
 * constructs directly from a scheduler and a repository.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoveCommentUseCase_Factory implements Factory<RemoveCommentUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public RemoveCommentUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveCommentUseCase get() {
    // Each get resolves both providers and builds a separate RemoveCommentUseCase. Scoping of the
    // scheduler and repository is decided by the providers, not here.
    return new RemoveCommentUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static RemoveCommentUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new RemoveCommentUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static RemoveCommentUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new RemoveCommentUseCase(scheduler, repository);
  }
}
