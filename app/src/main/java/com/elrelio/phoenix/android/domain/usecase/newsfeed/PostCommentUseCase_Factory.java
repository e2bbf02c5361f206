/*
 * Dagger factory for PostCommentUseCase. create stores a scheduler provider and a repository
 * provider, get pulls a value from each and constructs the use case, and newInstance constructs
 * one from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostCommentUseCase_Factory implements Factory<PostCommentUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public PostCommentUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostCommentUseCase get() {
    // Providers are queried on every get, so each call returns a distinct PostCommentUseCase
    // object.
    return new PostCommentUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static PostCommentUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new PostCommentUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static PostCommentUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new PostCommentUseCase(scheduler, repository);
  }
}
