/*
 * Dagger factory for LoginWithFlagshipUseCase, holding a scheduler provider and an authentication
 * repository provider. get() pulls a value from each provider on every call and builds a new use
 * case from them. create wraps the two providers in a factory, and newInstance constructs the use
 * case from a concrete scheduler and repository.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginWithFlagshipUseCase_Factory implements Factory<LoginWithFlagshipUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Source of the authentication repository that performs the login call.
   */
  public final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public LoginWithFlagshipUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  @Override
  public LoginWithFlagshipUseCase get() {
    // A fresh use case per call; the factory keeps no reference to it.
    return new LoginWithFlagshipUseCase(
        postExecutionThreadProvider.get(), authenticateRepositoryProvider.get());
  }

  public static LoginWithFlagshipUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    return new LoginWithFlagshipUseCase_Factory(
        postExecutionThreadProvider, authenticateRepositoryProvider);
  }

  public static LoginWithFlagshipUseCase newInstance(
      Scheduler postExecutionThread, AuthenticateRepository authenticateRepository) {
    return new LoginWithFlagshipUseCase(postExecutionThread, authenticateRepository);
  }
}
