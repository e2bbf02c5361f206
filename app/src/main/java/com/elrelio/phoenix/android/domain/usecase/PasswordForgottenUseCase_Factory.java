/*
 * Factory that yields PasswordForgottenUseCase objects. The two fields keep providers for the
 * post-execution scheduler and the AuthenticateRepository, and get() asks each for a value per
 * call to construct a new use case. create makes a factory around two providers, and newInstance
 * builds the use case from values supplied directly.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordForgottenUseCase_Factory implements Factory<PasswordForgottenUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<AuthenticateRepository> repositoryProvider;

  public PasswordForgottenUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordForgottenUseCase get() {
    // Each call returns a new, unshared instance.
    return new PasswordForgottenUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static PasswordForgottenUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> repositoryProvider) {
    return new PasswordForgottenUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static PasswordForgottenUseCase newInstance(Scheduler postExecutionThread, AuthenticateRepository repository) {
    return new PasswordForgottenUseCase(postExecutionThread, repository);
  }
}
