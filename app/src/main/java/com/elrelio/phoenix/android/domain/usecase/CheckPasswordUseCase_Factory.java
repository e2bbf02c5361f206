/*
 * Supplies CheckPasswordUseCase instances for Dagger, built from a scheduler and an
 * AuthenticateRepository fetched from their providers on each get().
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckPasswordUseCase_Factory implements Factory<CheckPasswordUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Provides the repository passed as the use case's second constructor argument.
   */
  public final Provider<AuthenticateRepository> mRepositoryProvider;

  public CheckPasswordUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CheckPasswordUseCase get() {
    return new CheckPasswordUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  /**
   * Only stores the providers; construction waits for get().
   */
  public static CheckPasswordUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<AuthenticateRepository> mRepositoryProvider) {
    return new CheckPasswordUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Builds the use case directly from values, bypassing the providers.
   */
  public static CheckPasswordUseCase newInstance(
      Scheduler postExecutionThread, AuthenticateRepository mRepository) {
    return new CheckPasswordUseCase(postExecutionThread, mRepository);
  }
}
