/*
 * Builds MarkVisitsAsSeenUseCase for Dagger from a Scheduler provider, here named
 * postExecutionThreadProvider, and a ProfileRepository provider. create makes the factory from
 * providers, get() resolves both and calls the constructor, and newInstance does the same from
 * resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MarkVisitsAsSeenUseCase_Factory implements Factory<MarkVisitsAsSeenUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public MarkVisitsAsSeenUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkVisitsAsSeenUseCase get() {
    // Every call returns a new use case, and any sharing of the scheduler or repository is left to
    // the providers.
    return new MarkVisitsAsSeenUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static MarkVisitsAsSeenUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new MarkVisitsAsSeenUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static MarkVisitsAsSeenUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository repository) {
    return new MarkVisitsAsSeenUseCase(postExecutionThread, repository);
  }
}
