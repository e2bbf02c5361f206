/*
 * Implements Dagger's Factory for GetCompanyInternshipsUseCase. It holds a Scheduler provider and
 * a CompanyRepository provider. get() resolves both and calls the constructor with them. create
 * wraps providers, and newInstance accepts resolved values, keeping the same
 * scheduler-then-repository order.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyInternshipsUseCase_Factory implements Factory<GetCompanyInternshipsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyInternshipsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyInternshipsUseCase get() {  
    // Queries each provider anew and constructs a separate use case per call; nothing is stored
    // between calls.
    return new GetCompanyInternshipsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyInternshipsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyInternshipsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Same construction as get() but with values supplied directly, so no provider is consulted.
   */
  public static GetCompanyInternshipsUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanyInternshipsUseCase(postExecutionThread, repository);
  }
}
