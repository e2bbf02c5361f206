/*
 * Dagger factory that creates GetAccountLocalHostUseCase from a Scheduler provider and an
 * ElrelioAccountRepository provider.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAccountLocalHostUseCase_Factory implements Factory<GetAccountLocalHostUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Held unresolved until get or an equivalent call needs a repository.
   */
  public final Provider<ElrelioAccountRepository> repositoryProvider;

  public GetAccountLocalHostUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountLocalHostUseCase get() {
    // Resolves both providers on each call and returns a new instance, so any reuse or scoping is
    // handled outside this factory.
    return new GetAccountLocalHostUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved here.
   */
  public static GetAccountLocalHostUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    return new GetAccountLocalHostUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Direct construction for callers that already have the scheduler and repository.
   */
  public static GetAccountLocalHostUseCase newInstance(
      Scheduler postExecutionThread, ElrelioAccountRepository repository) {
    return new GetAccountLocalHostUseCase(postExecutionThread, repository);
  }
}
