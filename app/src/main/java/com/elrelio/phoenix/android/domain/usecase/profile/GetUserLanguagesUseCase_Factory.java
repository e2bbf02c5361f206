/*
 * Creates GetUserLanguagesUseCase for Dagger and keeps a provider for the Scheduler and one for
 * ProfileRepository. get() asks both providers on each call, the static create wraps providers
 * into a new factory, and newInstance constructs the use case straight from values.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserLanguagesUseCase_Factory implements Factory<GetUserLanguagesUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetUserLanguagesUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserLanguagesUseCase get() {
    // The scheduler argument comes before the repository, as the use case constructor expects, and
    // each call produces a separate instance.
    return new GetUserLanguagesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetUserLanguagesUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetUserLanguagesUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetUserLanguagesUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository repository) {
    return new GetUserLanguagesUseCase(postExecutionThread, repository);
  }
}
