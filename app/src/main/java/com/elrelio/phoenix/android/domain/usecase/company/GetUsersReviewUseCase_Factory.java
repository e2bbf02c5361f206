/*
 * Creates GetUsersReviewUseCase for dependency injection. The constructor keeps a Scheduler
 * provider and a CompanyRepository provider, and get() resolves both afresh and passes them to a
 * new use case. The static create and newInstance helpers build the factory or the use case
 * directly.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUsersReviewUseCase_Factory implements Factory<GetUsersReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetUsersReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUsersReviewUseCase get() {
    // A new GetUsersReviewUseCase comes back on every call; any sharing of the scheduler or
    // repository depends on the providers, not on this factory.
    return new GetUsersReviewUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetUsersReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new GetUsersReviewUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetUsersReviewUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new GetUsersReviewUseCase(postExecutionThread, repository);
  }
}
