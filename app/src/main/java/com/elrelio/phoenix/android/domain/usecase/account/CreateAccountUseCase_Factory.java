/*
 * Dagger factory that builds CreateAccountUseCase from a Scheduler provider and an
 * ElrelioAccountRepository provider.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateAccountUseCase_Factory implements Factory<CreateAccountUseCase> {
  /**
   * Providers are kept unresolved and read only when get runs.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ElrelioAccountRepository> repositoryProvider;

  public CreateAccountUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    // Each call asks both providers again and constructs a fresh use case; nothing is cached in
    // this factory.
    return new CreateAccountUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving either of them.
   */
  public static CreateAccountUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    return new CreateAccountUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from values the caller already holds, skipping the providers.
   */
  public static CreateAccountUseCase newInstance(
      Scheduler postExecutionThread, ElrelioAccountRepository repository) {
    return new CreateAccountUseCase(postExecutionThread, repository);
  }
}
