/*
 * Dagger factory that creates GetAccountTypeUseCase from two providers, a Scheduler and an
 * ElrelioAccountRepository.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAccountTypeUseCase_Factory implements Factory<GetAccountTypeUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Kept as a provider so the repository is fetched lazily, once per get call.
   */
  public final Provider<ElrelioAccountRepository> repositoryProvider;

  public GetAccountTypeUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountTypeUseCase get() {
    // Each call resolves both providers afresh and builds a new use case; the factory holds no
    // instance.
    return new GetAccountTypeUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static GetAccountTypeUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    return new GetAccountTypeUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from values already in hand, skipping providers entirely.
   */
  public static GetAccountTypeUseCase newInstance(
      Scheduler postExecutionThread, ElrelioAccountRepository repository) {
    return new GetAccountTypeUseCase(postExecutionThread, repository);
  }
}
