/*
 * Creates GetAppliedJobOfferUseCase objects for Dagger. It keeps one Provider for the Scheduler
 * and one for the JobRepository and calls both each time get() runs. Every get() therefore yields
 * a new use case built from whatever the Providers return at that moment. The static create builds
 * such a factory, and newInstance constructs the use case from plain values with no Providers
 * involved.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAppliedJobOfferUseCase_Factory
    implements Factory<GetAppliedJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public GetAppliedJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppliedJobOfferUseCase get() {
    return new GetAppliedJobOfferUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetAppliedJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new GetAppliedJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static GetAppliedJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new GetAppliedJobOfferUseCase(postExecutionThread, repository);
  }
}
