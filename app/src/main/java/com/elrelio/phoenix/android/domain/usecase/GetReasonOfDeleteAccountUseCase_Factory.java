/*
 * Supplies GetReasonOfDeleteAccountUseCase instances for Dagger, each built from a scheduler and a
 * RepoRepository that the providers return at the moment get() runs.
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetReasonOfDeleteAccountUseCase_Factory
    implements Factory<GetReasonOfDeleteAccountUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Provides the RepoRepository passed as the use case's second constructor argument.
   */
  public final Provider<RepoRepository> mRepositoryProvider;

  public GetReasonOfDeleteAccountUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetReasonOfDeleteAccountUseCase get() {
    return new GetReasonOfDeleteAccountUseCase(
        postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no use case exists until get() is called.
   */
  public static GetReasonOfDeleteAccountUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> mRepositoryProvider) {
    return new GetReasonOfDeleteAccountUseCase_Factory(
        postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Builds the use case directly from a scheduler and repository already in hand, with no provider
   * involved.
   */
  public static GetReasonOfDeleteAccountUseCase newInstance(
      Scheduler postExecutionThread, RepoRepository mRepository) {
    return new GetReasonOfDeleteAccountUseCase(postExecutionThread, mRepository);
  }
}
