/*
 * Provides AuthenticateUseCase instances for Dagger from four providers, calling each provider's
 * get() on every request. create() only wraps providers, while newInstance() skips them and takes
 * ready values.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;
import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;
import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthenticateUseCase_Factory implements Factory<AuthenticateUseCase> {
  /**
   * Provides the scheduler handed to the use case's base class.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ElrelioAccountRepository> accountRepositoryProvider;

  public final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public final Provider<Logger> loggerProvider;

  public AuthenticateUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> accountRepositoryProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The argument order mirrors the use case constructor: scheduler, account repository,
   * authenticate repository, logger.
   */
  @Override
  public AuthenticateUseCase get() {
    return new AuthenticateUseCase(
        postExecutionThreadProvider.get(),
        accountRepositoryProvider.get(),
        authenticateRepositoryProvider.get(),
        loggerProvider.get());
  }

  public static AuthenticateUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> accountRepositoryProvider,
      Provider<AuthenticateRepository> authenticateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new AuthenticateUseCase_Factory(
        postExecutionThreadProvider,
        accountRepositoryProvider,
        authenticateRepositoryProvider,
        loggerProvider);
  }

  /**
   * The third parameter shares its type's name, but it is still passed third, as the authenticate
   * repository.
   */
  public static AuthenticateUseCase newInstance(
      Scheduler postExecutionThread,
      ElrelioAccountRepository accountRepository,
      AuthenticateRepository AuthenticateRepository,
      Logger logger) {
    return new AuthenticateUseCase(
        postExecutionThread, accountRepository, AuthenticateRepository, logger);
  }
}
