/*
 * Supplies GetCompanyAboutUseCase objects to Dagger by pairing a scheduler provider with a company
 * repository provider. The get method reads both providers on each call and passes their values to
 * the constructor. The create method wraps the providers in a new factory, and newInstance builds
 * a use case from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompanyAboutUseCase_Factory implements Factory<GetCompanyAboutUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompanyAboutUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompanyAboutUseCase get() {
    return new GetCompanyAboutUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompanyAboutUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new GetCompanyAboutUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static GetCompanyAboutUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new GetCompanyAboutUseCase(postExecutionThread, repository);
  }
}
