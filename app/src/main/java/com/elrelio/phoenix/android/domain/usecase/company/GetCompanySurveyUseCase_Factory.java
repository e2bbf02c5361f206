/*
 * Implements Dagger's Factory for GetCompanySurveyUseCase. It holds a Scheduler provider and a
 * CompanyRepository provider. get() resolves both and passes them to the constructor, scheduler
 * first. create builds the factory from providers, and newInstance builds the use case from
 * resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanySurveyUseCase_Factory implements Factory<GetCompanySurveyUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanySurveyUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanySurveyUseCase get() {  
    // Each call resolves both providers anew and returns a new use case, so any sharing comes from
    // the providers.
    return new GetCompanySurveyUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; neither is called until get() runs.
   */
  public static GetCompanySurveyUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider, Provider<CompanyRepository> repositoryProvider) {  
    return new GetCompanySurveyUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetCompanySurveyUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {  
    return new GetCompanySurveyUseCase(postExecutionThread, repository);
  }
}
