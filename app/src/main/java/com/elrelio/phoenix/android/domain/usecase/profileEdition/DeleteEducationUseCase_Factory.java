/*
 * Dagger factory for DeleteEducationUseCase, holding a Scheduler provider and a ProfileRepository
 * provider. get() resolves both on each call and passes them to the constructor. create() only
 * wraps providers, and newInstance() builds directly from resolved values without using any
 * provider.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteEducationUseCase_Factory implements Factory<DeleteEducationUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public DeleteEducationUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteEducationUseCase get() {
    // No caching happens here: each get() constructs a new use case, though the providers
    // themselves may hand back shared objects.
    return new DeleteEducationUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static DeleteEducationUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new DeleteEducationUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link DeleteEducationUseCase#DeleteEducationUseCase}. */
  public static DeleteEducationUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new DeleteEducationUseCase(threadExecutor, repository);
  }
}
