/*
 * Implements Dagger's Factory for GetCompanyJobsUseCase. It stores a Scheduler provider and a
 * CompanyRepository provider. get() resolves each and passes them to the constructor, scheduler
 * first. create builds the factory, and newInstance builds the use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyJobsUseCase_Factory implements Factory<GetCompanyJobsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyJobsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyJobsUseCase get() {  
    // Every get() yields a distinct use case built from freshly resolved provider values.
    return new GetCompanyJobsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyJobsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyJobsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetCompanyJobsUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyJobsUseCase(postExecutionThread, repository);
  }
}
