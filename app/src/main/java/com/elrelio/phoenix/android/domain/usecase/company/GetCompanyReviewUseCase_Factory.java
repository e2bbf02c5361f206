/*
 * Implements Dagger's Factory for GetCompanyReviewUseCase. Providers for the Scheduler and the
 * CompanyRepository are kept. get() resolves both and calls the constructor with them in that
 * order. create wraps providers, and newInstance accepts already resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyReviewUseCase_Factory implements Factory<GetCompanyReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyReviewUseCase get() {  
    // Every get() resolves the providers afresh and builds a distinct use case; no instance is
    // held here.
    return new GetCompanyReviewUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyReviewUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Skips the providers; callers pass the scheduler and repository in constructor order.
   */
  public static GetCompanyReviewUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyReviewUseCase(postExecutionThread, repository);
  }
}
