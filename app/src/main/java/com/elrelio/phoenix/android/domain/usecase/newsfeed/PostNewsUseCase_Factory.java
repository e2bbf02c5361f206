/*
 * Dagger factory for PostNewsUseCase built around a scheduler provider and a repository provider.
 * create wraps them, get resolves both and constructs the use case, and newInstance builds one
 * from concrete values without providers.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostNewsUseCase_Factory implements Factory<PostNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public PostNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostNewsUseCase get() {
    // Both providers are resolved again on every call, and a fresh PostNewsUseCase is returned
    // each time.
    return new PostNewsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static PostNewsUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new PostNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static PostNewsUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new PostNewsUseCase(scheduler, repository);
  }
}
