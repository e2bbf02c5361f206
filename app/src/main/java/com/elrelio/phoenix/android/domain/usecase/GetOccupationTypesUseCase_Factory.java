/*
 * Supplies GetOccupationTypesUseCase instances for Dagger, each built from a scheduler and a
 * RepoRepository fetched from their providers on every get().
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetOccupationTypesUseCase_Factory implements Factory<GetOccupationTypesUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  /**
   * Provides the RepoRepository passed as the use case's second constructor argument.
   */
  public final Provider<RepoRepository> mRepositoryProvider;

  public GetOccupationTypesUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetOccupationTypesUseCase get() {
    return new GetOccupationTypesUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  /**
   * Only stores the providers; construction waits for get().
   */
  public static GetOccupationTypesUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> mRepositoryProvider) {
    return new GetOccupationTypesUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready values, bypassing the providers.
   */
  public static GetOccupationTypesUseCase newInstance(
      Scheduler postExecutionThread, RepoRepository mRepository) {
    return new GetOccupationTypesUseCase(postExecutionThread, mRepository);
  }
}
