/*
 * Implements Dagger's Factory for GetCompanyNewsUseCase. It stores a Scheduler provider and a
 * CompanyRepository provider. get() resolves both and passes them to the constructor. create
 * builds the factory from providers, and newInstance builds the use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyNewsUseCase_Factory implements Factory<GetCompanyNewsUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyNewsUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyNewsUseCase get() {  
    // Scheduler comes first and repository second, matching the constructor. A new use case is
    // returned on every call.
    return new GetCompanyNewsUseCase(
        schedulerProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; resolution waits until get().
   */
  public static GetCompanyNewsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanyNewsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetCompanyNewsUseCase newInstance(
      Scheduler scheduler, CompanyRepository repository) {  
    return new GetCompanyNewsUseCase(scheduler, repository);
  }
}
