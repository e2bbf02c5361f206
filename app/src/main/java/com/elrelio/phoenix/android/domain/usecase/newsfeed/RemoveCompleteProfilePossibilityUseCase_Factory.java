/*
 * Dagger factory for RemoveCompleteProfilePossibilityUseCase. It keeps a scheduler provider and a
 * repository provider: create wraps them, get resolves both and constructs the use case, and
 * newInstance builds one straight from a scheduler and a repository without going through
 * providers.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RemoveCompleteProfilePossibilityUseCase_Factory implements Factory<RemoveCompleteProfilePossibilityUseCase> {
  public final Provider<Scheduler> schedulerProvider;
  public final Provider<NewsfeedRepository> repositoryProvider;

  public RemoveCompleteProfilePossibilityUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveCompleteProfilePossibilityUseCase get() {
    // Each call asks both providers for a value and constructs a new use case object, so two get
    // calls give two separate instances even if the providers hand back the same scheduler or
    // repository.
    return new RemoveCompleteProfilePossibilityUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static RemoveCompleteProfilePossibilityUseCase_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new RemoveCompleteProfilePossibilityUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static RemoveCompleteProfilePossibilityUseCase newInstance(Scheduler scheduler,
      NewsfeedRepository repository) {
    return new RemoveCompleteProfilePossibilityUseCase(scheduler, repository);
  }
}
