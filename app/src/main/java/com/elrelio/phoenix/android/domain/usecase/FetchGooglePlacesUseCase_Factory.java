/*
 * Creates FetchGooglePlacesUseCase instances for Dagger from a scheduler provider and a
 * GoogleRepository provider, both queried again on every get().
 */
package com.elrelio.phoenix.android.domain.usecase;

import com.elrelio.phoenix.android.domain.repository.GoogleRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FetchGooglePlacesUseCase_Factory implements Factory<FetchGooglePlacesUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<GoogleRepository> repositoryProvider;

  public FetchGooglePlacesUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<GoogleRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchGooglePlacesUseCase get() {
    return new FetchGooglePlacesUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; no use case is built here.
   */
  public static FetchGooglePlacesUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<GoogleRepository> repositoryProvider) {
    return new FetchGooglePlacesUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from ready values, bypassing the providers.
   */
  public static FetchGooglePlacesUseCase newInstance(
      Scheduler executionThread, GoogleRepository repository) {
    return new FetchGooglePlacesUseCase(executionThread, repository);
  }
}
