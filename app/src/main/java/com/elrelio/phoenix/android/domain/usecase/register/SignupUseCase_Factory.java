/*
 * Dagger factory for SignupUseCase, holding providers for the post-execution scheduler and the
 * authentication repository. get() reads both providers on each call and returns a new use case.
 * create builds the factory from providers, and newInstance builds the use case directly from
 * concrete values.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignupUseCase_Factory implements Factory<SignupUseCase> {
  /**
   * Provides the scheduler given to the use case as its post-execution thread.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<AuthenticateRepository> repositoryProvider;

  public SignupUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignupUseCase get() {
    // Each call yields a separate SignupUseCase; none is cached here.
    return new SignupUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SignupUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> repositoryProvider) {
    return new SignupUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static SignupUseCase newInstance(
      Scheduler postExecutionThread, AuthenticateRepository repository) {
    return new SignupUseCase(postExecutionThread, repository);
  }
}
