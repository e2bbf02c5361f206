/*
 * Creates DeleteNewsUseCase objects for Dagger from a scheduler provider and a news feed
 * repository provider. get() asks both providers again on every call, create only stores the
 * providers, and newInstance takes plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteNewsUseCase_Factory implements Factory<DeleteNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> repositoryProvider;

  public DeleteNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteNewsUseCase get() {
    // Each get() builds a fresh use case. Whether instances share one repository, and so one
    // cache, depends on what repositoryProvider returns.
    return new DeleteNewsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static DeleteNewsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new DeleteNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static DeleteNewsUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository) {
    return new DeleteNewsUseCase(scheduler, repository);
  }
}
