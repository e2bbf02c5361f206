/*
 * Supplies GetCompaniesHomeUseCase objects to Dagger by pairing a scheduler provider with a
 * company repository provider. The get method reads both providers on each call and passes their
 * values to the constructor. The create method wraps the providers in a new factory, and
 * newInstance builds a use case from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompaniesHomeUseCase_Factory implements Factory<GetCompaniesHomeUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<CompanyRepository> repositoryProvider;

  public GetCompaniesHomeUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompaniesHomeUseCase get() {
    return new GetCompaniesHomeUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompaniesHomeUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new GetCompaniesHomeUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static GetCompaniesHomeUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new GetCompaniesHomeUseCase(postExecutionThread, repository);
  }
}
