/*
 * Creates PasswordResetUseCase objects for the dependency-injection graph. The get method pulls a
 * scheduler and an AuthenticateRepository from the two stored providers on every call and passes
 * them to the constructor. The create method wraps a pair of providers in a factory, and
 * newInstance skips the providers when the caller already holds both values.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordResetUseCase_Factory implements Factory<PasswordResetUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<AuthenticateRepository> repositoryProvider;

  public PasswordResetUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordResetUseCase get() {
    // Both providers are resolved again on each call and a new use case is returned; this factory
    // caches nothing.
    return new PasswordResetUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static PasswordResetUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> repositoryProvider) {
    return new PasswordResetUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static PasswordResetUseCase newInstance(Scheduler postExecutionThread,
      AuthenticateRepository repository) {
    return new PasswordResetUseCase(postExecutionThread, repository);
  }
}
