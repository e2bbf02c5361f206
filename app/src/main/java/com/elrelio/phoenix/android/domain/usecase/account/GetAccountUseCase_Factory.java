/*
 * Dagger factory that builds GetAccountUseCase from a Scheduler provider and an
 * ElrelioAccountRepository provider.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAccountUseCase_Factory implements Factory<GetAccountUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Resolved only when get runs, not when the factory is created.
   */
  public final Provider<ElrelioAccountRepository> repositoryProvider;

  public GetAccountUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // Every call pulls new values from both providers and constructs a fresh use case.
    return new GetAccountUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers unresolved and returns a new factory around them.
   */
  public static GetAccountUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    return new GetAccountUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Constructs directly from ready arguments for callers that bypass providers.
   */
  public static GetAccountUseCase newInstance(
      Scheduler postExecutionThread, ElrelioAccountRepository repository) {
    return new GetAccountUseCase(postExecutionThread, repository);
  }
}
