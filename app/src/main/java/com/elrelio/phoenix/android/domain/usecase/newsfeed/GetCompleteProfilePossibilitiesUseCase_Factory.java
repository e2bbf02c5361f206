/*
 * Provides GetCompleteProfilePossibilitiesUseCase objects to Dagger. The constructor stores a
 * scheduler provider and a news feed repository provider, and get() resolves both on each call to
 * build a new use case. create wraps supplied providers in a new factory, and newInstance
 * constructs the use case directly from resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.newsfeed;

import com.elrelio.phoenix.android.domain.repository.NewsfeedRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompleteProfilePossibilitiesUseCase_Factory implements Factory<GetCompleteProfilePossibilitiesUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NewsfeedRepository> repositoryProvider;

  public GetCompleteProfilePossibilitiesUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompleteProfilePossibilitiesUseCase get() {
    // Providers are read in the constructor's argument order, scheduler first, and nothing is
    // cached between calls.
    return new GetCompleteProfilePossibilitiesUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetCompleteProfilePossibilitiesUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NewsfeedRepository> repositoryProvider) {
    return new GetCompleteProfilePossibilitiesUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetCompleteProfilePossibilitiesUseCase newInstance(
      Scheduler scheduler, NewsfeedRepository repository) {
    return new GetCompleteProfilePossibilitiesUseCase(scheduler, repository);
  }
}
