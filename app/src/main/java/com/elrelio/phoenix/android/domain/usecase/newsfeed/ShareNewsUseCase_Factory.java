/*
 * Dagger factory for ShareNewsUseCase holding a scheduler provider and a repository provider.
 * create wraps them, get resolves both and constructs the use case, and newInstance builds one
 * from concrete values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ShareNewsUseCase_Factory implements Factory<ShareNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public ShareNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareNewsUseCase get() {
    // A new ShareNewsUseCase is constructed on every get, from fresh provider lookups.
    return new ShareNewsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static ShareNewsUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new ShareNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static ShareNewsUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new ShareNewsUseCase(scheduler, repository);
  }
}
