/*
 * Factory producing LoginUseCase objects. It keeps providers for the post-execution scheduler and
 * the AuthenticateRepository, and get() fetches one of each per call to construct a new use case.
 * The static create builds such a factory from two providers, and newInstance constructs a
 * LoginUseCase straight from values the caller already has.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public LoginUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    // Nothing is cached; each call yields a new instance.
    return new LoginUseCase(postExecutionThreadProvider.get(), authenticateRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    return new LoginUseCase_Factory(postExecutionThreadProvider, authenticateRepositoryProvider);
  }

  public static LoginUseCase newInstance(Scheduler postExecutionThread, AuthenticateRepository authenticateRepository) {
    return new LoginUseCase(postExecutionThread, authenticateRepository);
  }
}
