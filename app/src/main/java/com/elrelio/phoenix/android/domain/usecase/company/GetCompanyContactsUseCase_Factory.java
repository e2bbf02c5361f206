/*
 * Implements Dagger's Factory for GetCompanyContactsUseCase. It keeps a scheduler provider and a
 * repository provider. get() takes one value from each and passes them to the use case
 * constructor, scheduler first. newInstance does the same with ready values and no providers.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyContactsUseCase_Factory implements Factory<GetCompanyContactsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyContactsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyContactsUseCase get() {  
    // Each call asks both providers again and builds a new use case, so any sharing of instances
    // comes from the providers or the component, not from this class.
    return new GetCompanyContactsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyContactsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    // Only stores the two providers and calls neither, so nothing is resolved until get() runs.
    return new GetCompanyContactsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetCompanyContactsUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyContactsUseCase(postExecutionThread, repository);
  }
}
