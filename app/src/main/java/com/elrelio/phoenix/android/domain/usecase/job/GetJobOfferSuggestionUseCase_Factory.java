/*
 * Gives Dagger GetJobOfferSuggestionUseCase instances. The factory holds a Provider for the
 * post-execution Scheduler and one for the JobRepository, and get() pulls a value from each on
 * every call to construct a new use case. The static create wraps supplied Providers in a factory,
 * and newInstance builds the use case from a Scheduler and repository without Providers.
 */
package com.elrelio.phoenix.android.domain.usecase.job;

import com.elrelio.phoenix.android.domain.repository.JobRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetJobOfferSuggestionUseCase_Factory
    implements Factory<GetJobOfferSuggestionUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<JobRepository> repositoryProvider;

  public GetJobOfferSuggestionUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetJobOfferSuggestionUseCase get() {
    // No instance is kept, so each get() returns a separate use case.
    return new GetJobOfferSuggestionUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetJobOfferSuggestionUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<JobRepository> repositoryProvider) {
    return new GetJobOfferSuggestionUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  public static GetJobOfferSuggestionUseCase newInstance(
      Scheduler postExecutionThread, JobRepository repository) {
    return new GetJobOfferSuggestionUseCase(postExecutionThread, repository);
  }
}
