/*
 * Builds PostVisitJobOfferUseCase objects for Dagger from a Provider of the Scheduler, here named
 * schedulerProvider, and a Provider of the JobRepository. get() reads both on each call and
 * returns a new use case. create wraps given Providers, and newInstance builds the use case from a
 * Scheduler and repository directly.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostVisitJobOfferUseCase_Factory implements Factory<PostVisitJobOfferUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<JobRepository> repositoryProvider;

  public PostVisitJobOfferUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<JobRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostVisitJobOfferUseCase get() {
    // The Scheduler from schedulerProvider becomes the postExecutionThread argument of the use
    // case.
    return new PostVisitJobOfferUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static PostVisitJobOfferUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<JobRepository> repositoryProvider) {
    return new PostVisitJobOfferUseCase_Factory(
        schedulerProvider, repositoryProvider);
  }

  public static PostVisitJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new PostVisitJobOfferUseCase(postExecutionThread, repository);
  }
}
