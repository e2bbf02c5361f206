/*
 * Implements Dagger's Factory for GetCompanyInformationUseCase. The two stored providers supply
 * the Scheduler and the CompanyRepository. get() resolves them in that order and passes them to
 * the constructor. The static create builds the factory from providers, and newInstance builds the
 * use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyInformationUseCase_Factory implements Factory<GetCompanyInformationUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyInformationUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyInformationUseCase get() {  
    // A new use case is built on every get(), with fresh values taken from both providers; reuse
    // depends only on what the providers return.
    return new GetCompanyInformationUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyInformationUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyInformationUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers entirely: the caller must supply the scheduler and repository already
   * resolved.
   */
  public static GetCompanyInformationUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyInformationUseCase(postExecutionThread, repository);
  }
}
