/*
 * Implements Dagger's Factory for GetCompanyLastRecruitmentsUseCase. Two providers are stored, for
 * the Scheduler and the CompanyRepository. get() resolves them and hands them to the constructor
 * in that order. The static create wraps providers without resolving them, and newInstance takes
 * already resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyLastRecruitmentsUseCase_Factory implements Factory<GetCompanyLastRecruitmentsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyLastRecruitmentsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyLastRecruitmentsUseCase get() {  
    // Each call resolves both providers again and returns a new use case, so this factory itself
    // keeps no instance.
    return new GetCompanyLastRecruitmentsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyLastRecruitmentsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyLastRecruitmentsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Must keep the same scheduler-then-repository order as the use case constructor.
   */
  public static GetCompanyLastRecruitmentsUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyLastRecruitmentsUseCase(postExecutionThread, repository);
  }
}
