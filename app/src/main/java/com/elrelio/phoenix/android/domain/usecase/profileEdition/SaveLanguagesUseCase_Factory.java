/*
 * Dagger factory that builds SaveLanguagesUseCase from a Scheduler provider, named
 * postExecutionThreadProvider, and a ProfileRepository provider. get() resolves both on each call
 * and hands them to the constructor. create() wraps providers into a factory, and newInstance()
 * constructs directly from a scheduler and a repository.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveLanguagesUseCase_Factory implements Factory<SaveLanguagesUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SaveLanguagesUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLanguagesUseCase get() {
    // The scheduler from postExecutionThreadProvider goes into the constructor's threadExecutor
    // parameter, and a new use case is made per call.
    return new SaveLanguagesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SaveLanguagesUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new SaveLanguagesUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link SaveLanguagesUseCase#SaveLanguagesUseCase}. */
  public static SaveLanguagesUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new SaveLanguagesUseCase(threadExecutor, repository);
  }
}
