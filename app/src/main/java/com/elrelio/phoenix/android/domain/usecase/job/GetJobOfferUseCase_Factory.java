/*
 * Builds GetJobOfferUseCase objects for Dagger from two Providers, one giving the Scheduler and
 * one the JobRepository. Both are read on every get(), which returns a new use case each time.
 * create makes a factory from given Providers, and newInstance constructs the use case from values
 * already obtained.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetJobOfferUseCase_Factory implements Factory<GetJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public GetJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetJobOfferUseCase get() {
    // The Scheduler comes first and the repository second, as the use case constructor expects.
    return new GetJobOfferUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new GetJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static GetJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new GetJobOfferUseCase(postExecutionThread, repository);
  }
}
