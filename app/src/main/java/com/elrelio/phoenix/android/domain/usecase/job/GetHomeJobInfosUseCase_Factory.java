/*
 * Makes GetHomeJobInfosUseCase objects for Dagger from a Scheduler Provider and a JobRepository
 * Provider. get() queries both each time and returns a newly constructed use case, and nothing is
 * cached in this class. create produces a factory around given Providers, and newInstance builds
 * the use case from direct values.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetHomeJobInfosUseCase_Factory implements Factory<GetHomeJobInfosUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public GetHomeJobInfosUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    // The Providers are stored as passed with no null check, so a null Provider only fails once
    // get() calls it.
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHomeJobInfosUseCase get() {
    return new GetHomeJobInfosUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetHomeJobInfosUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new GetHomeJobInfosUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static GetHomeJobInfosUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new GetHomeJobInfosUseCase(postExecutionThread, repository);
  }
}
