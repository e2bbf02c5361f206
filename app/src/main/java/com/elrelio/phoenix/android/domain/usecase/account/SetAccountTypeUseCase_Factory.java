/*
 * Dagger factory that creates SetAccountTypeUseCase from a Scheduler provider and an
 * ElrelioAccountRepository provider.
 */
package com.elrelio.phoenix.android.domain.usecase.account;

import com.elrelio.phoenix.android.domain.repository.ElrelioAccountRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetAccountTypeUseCase_Factory implements Factory<SetAccountTypeUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Kept as a provider and resolved lazily at build time.
   */
  public final Provider<ElrelioAccountRepository> repositoryProvider;

  public SetAccountTypeUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAccountTypeUseCase get() {
    // Resolves both providers afresh on each call and returns a new use case, holding no instance
    // itself.
    return new SetAccountTypeUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the two providers without calling them.
   */
  public static SetAccountTypeUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ElrelioAccountRepository> repositoryProvider) {
    return new SetAccountTypeUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from ready values, skipping the providers.
   */
  public static SetAccountTypeUseCase newInstance(
      Scheduler postExecutionThread, ElrelioAccountRepository repository) {
    return new SetAccountTypeUseCase(postExecutionThread, repository);
  }
}
