/*
 * Produces GetUserDetailsUseCase from a Scheduler provider, named postExecutionThreadProvider, and
 * a ProfileRepository provider. create builds the factory and get obtains instances, while
 * newInstance lets code that already holds both dependencies skip the providers.
 */
package com.elrelio.phoenix.android.domain.usecase.profile;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserDetailsUseCase_Factory implements Factory<GetUserDetailsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public GetUserDetailsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserDetailsUseCase get() {
    // Resolves the scheduler before the repository and constructs a new use case each time,
    // because this factory caches nothing.
    return new GetUserDetailsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetUserDetailsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetUserDetailsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetUserDetailsUseCase newInstance(
      Scheduler postExecutionThread, ProfileRepository repository) {
    return new GetUserDetailsUseCase(postExecutionThread, repository);
  }
}
