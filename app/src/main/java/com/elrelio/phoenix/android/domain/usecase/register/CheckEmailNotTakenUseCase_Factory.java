/*
 * Dagger factory for CheckEmailNotTakenUseCase, holding providers for the post-execution scheduler
 * and the register repository. get() reads both providers on every call and returns a new use
 * case. The static create builds the factory from providers, and newInstance builds the use case
 * straight from a scheduler and repository.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.domain.repository.RegisterRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckEmailNotTakenUseCase_Factory
        implements Factory<CheckEmailNotTakenUseCase> {
  /**
   * Yields the scheduler passed on as the use case's post-execution thread.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<RegisterRepository> repositoryProvider;

  public CheckEmailNotTakenUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckEmailNotTakenUseCase get() {
    // A separate use case is produced per call; this factory stores none.
    return new CheckEmailNotTakenUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CheckEmailNotTakenUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    return new CheckEmailNotTakenUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static CheckEmailNotTakenUseCase newInstance(
      Scheduler postExecutionThread, RegisterRepository repository) {
    return new CheckEmailNotTakenUseCase(postExecutionThread, repository);
  }
}
