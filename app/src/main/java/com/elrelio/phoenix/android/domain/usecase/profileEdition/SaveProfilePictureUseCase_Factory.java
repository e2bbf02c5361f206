/*
 * Dagger factory producing SaveProfilePictureUseCase from a Scheduler provider, stored as
 * postExecutionThreadProvider, and a ProfileRepository provider. create() or the constructor
 * captures the providers, and get() resolves them to build a new use case on each call.
 * newInstance() performs the same construction from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveProfilePictureUseCase_Factory implements Factory<SaveProfilePictureUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public SaveProfilePictureUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // Resolution order is scheduler then repository, matching the constructor, and nothing is
    // cached, so repeated get() calls return distinct objects.
    return new SaveProfilePictureUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SaveProfilePictureUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new SaveProfilePictureUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link SaveProfilePictureUseCase#SaveProfilePictureUseCase}. */
  public static SaveProfilePictureUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new SaveProfilePictureUseCase(threadExecutor, repository);
  }
}
