/*
 * Hands Dagger GetBookmarkedJobOfferUseCase instances built from a Scheduler Provider and a
 * JobRepository Provider. get() reads both Providers on every call and constructs a new use case,
 * so any sharing of the Scheduler or repository depends on what the Providers return. create wraps
 * a pair of Providers in a new factory, and newInstance takes a ready Scheduler and repository.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetBookmarkedJobOfferUseCase_Factory
    implements Factory<GetBookmarkedJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public GetBookmarkedJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookmarkedJobOfferUseCase get() {
    // Each call reaches into both Providers, in Scheduler-then-repository order.
    return new GetBookmarkedJobOfferUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetBookmarkedJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new GetBookmarkedJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static GetBookmarkedJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new GetBookmarkedJobOfferUseCase(postExecutionThread, repository);
  }
}
