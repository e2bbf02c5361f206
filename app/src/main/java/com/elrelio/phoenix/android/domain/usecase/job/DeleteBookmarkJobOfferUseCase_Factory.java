/*
 * Supplies DeleteBookmarkJobOfferUseCase objects to Dagger through its Factory interface. The two
 * stored Providers are read only inside get(), which calls each Provider once per call and builds
 * a fresh use case. create returns a factory around the Providers, and newInstance builds a use
 * case directly from a Scheduler and repository already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteBookmarkJobOfferUseCase_Factory
    implements Factory<DeleteBookmarkJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public DeleteBookmarkJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteBookmarkJobOfferUseCase get() {
    // No instance is cached here, so two get() calls give two distinct use cases.
    return new DeleteBookmarkJobOfferUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeleteBookmarkJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new DeleteBookmarkJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static DeleteBookmarkJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new DeleteBookmarkJobOfferUseCase(postExecutionThread, repository);
  }
}
