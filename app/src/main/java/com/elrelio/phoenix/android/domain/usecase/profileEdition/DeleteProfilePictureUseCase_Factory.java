/*
 * Dagger factory for DeleteProfilePictureUseCase, built from two providers: one for the Scheduler
 * and one for ProfileRepository. create() or the constructor captures the providers, and get()
 * pulls a value from each to construct a new use case per call. newInstance() does the same
 * construction from plain arguments.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteProfilePictureUseCase_Factory implements Factory<DeleteProfilePictureUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public DeleteProfilePictureUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteProfilePictureUseCase get() {
    // Argument order must match the constructor: scheduler first, repository second.
    return new DeleteProfilePictureUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static DeleteProfilePictureUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new DeleteProfilePictureUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link DeleteProfilePictureUseCase#DeleteProfilePictureUseCase}. */
  public static DeleteProfilePictureUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new DeleteProfilePictureUseCase(threadExecutor, repository);
  }
}
