/*
 * Dagger factory that builds GetOneNewsUseCase from a scheduler provider and a repository
 * provider. create wraps the two providers, get resolves both and constructs the use case, and
 * newInstance skips the providers when the caller already holds the values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetOneNewsUseCase_Factory implements Factory<GetOneNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public GetOneNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOneNewsUseCase get() {
    // Each call resolves both providers again and constructs a new use case object. Whether the
    // scheduler or repository is shared between instances depends on what the providers return.
    return new GetOneNewsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetOneNewsUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new GetOneNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetOneNewsUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new GetOneNewsUseCase(scheduler, repository);
  }
}
