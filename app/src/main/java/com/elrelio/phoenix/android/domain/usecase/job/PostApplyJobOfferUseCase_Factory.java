/*
 * Creates PostApplyJobOfferUseCase objects for Dagger. The Scheduler Provider and JobRepository
 * Provider are kept and read on each get(), which returns a new use case every call. create wraps
 * given Providers in a factory, and newInstance builds the use case from direct values. The Params
 * of a use case play no part here; they are given later to buildObservable.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostApplyJobOfferUseCase_Factory implements Factory<PostApplyJobOfferUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public PostApplyJobOfferUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostApplyJobOfferUseCase get() {
    return new PostApplyJobOfferUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static PostApplyJobOfferUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new PostApplyJobOfferUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static PostApplyJobOfferUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new PostApplyJobOfferUseCase(postExecutionThread, repository);
  }
}
