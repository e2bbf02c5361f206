/*
 * Factory for LogoutUseCase. get() reads the scheduler and AuthenticateRepository providers at
 * each call and constructs a new use case from them. create returns a factory holding the two
 * providers, and newInstance builds the use case from direct values.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Source of the AuthenticateRepository passed as the constructor's second argument.
   */
  public final Provider<AuthenticateRepository> repositoryProvider;

  public LogoutUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // A separate instance each time.
    return new LogoutUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider, Provider<AuthenticateRepository> repositoryProvider) {
    return new LogoutUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static LogoutUseCase newInstance(Scheduler postExecutionThread, AuthenticateRepository iRepository) {
    return new LogoutUseCase(postExecutionThread, iRepository);
  }
}
