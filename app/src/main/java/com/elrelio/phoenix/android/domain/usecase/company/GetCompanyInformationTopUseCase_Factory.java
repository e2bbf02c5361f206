/*
 * Implements Dagger's Factory for GetCompanyInformationTopUseCase from two providers, one for the
 * Scheduler and one for the CompanyRepository. get() resolves both and calls the constructor with
 * the scheduler first and the repository second. create only wraps the providers. newInstance
 * skips providers and takes the two values directly.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyInformationTopUseCase_Factory implements Factory<GetCompanyInformationTopUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyInformationTopUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyInformationTopUseCase get() {  
    // Both providers are queried on every call and a fresh use case is returned each time; this
    // factory caches nothing.
    return new GetCompanyInformationTopUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyInformationTopUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyInformationTopUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Argument order must match the use case constructor: the scheduler, then the repository.
   */
  public static GetCompanyInformationTopUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyInformationTopUseCase(postExecutionThread, repository);
  }
}
