/*
 * Dagger factory supplying DeleteExperienceUseCase instances from a Scheduler provider and a
 * ProfileRepository provider. create() stores the providers and get() resolves them again on each
 * call. The static newInstance() skips providers entirely by taking the scheduler and repository
 * as arguments.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteExperienceUseCase_Factory implements Factory<DeleteExperienceUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ProfileRepository> repositoryProvider;

  public DeleteExperienceUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteExperienceUseCase get() {
    // Providers are resolved in constructor order, scheduler first, and a new use case object is
    // created on every get() call.
    return new DeleteExperienceUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static DeleteExperienceUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new DeleteExperienceUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link DeleteExperienceUseCase#DeleteExperienceUseCase}. */
  public static DeleteExperienceUseCase newInstance(
      Scheduler threadExecutor, ProfileRepository repository) {
    return new DeleteExperienceUseCase(threadExecutor, repository);
  }
}
