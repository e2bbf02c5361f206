/*
 * Dagger factory for CodeValidationUseCase, holding a scheduler provider and a register repository
 * provider. get() asks both providers for values on each call and constructs a new use case.
 * create wraps providers in a factory, and newInstance builds the use case from concrete arguments
 * without any provider.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import com.elrelio.phoenix.android.domain.repository.RegisterRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CodeValidationUseCase_Factory implements Factory<CodeValidationUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<RegisterRepository> repositoryProvider;

  public CodeValidationUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CodeValidationUseCase get() {
    // Each call returns a new instance; nothing is shared between calls here.
    return new CodeValidationUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CodeValidationUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RegisterRepository> repositoryProvider) {
    return new CodeValidationUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static CodeValidationUseCase newInstance(
      Scheduler postExecutionThread, RegisterRepository repository) {
    return new CodeValidationUseCase(postExecutionThread, repository);
  }
}
