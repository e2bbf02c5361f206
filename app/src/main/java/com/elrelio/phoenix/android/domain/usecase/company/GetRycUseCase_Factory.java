/*
 * Builds GetRycUseCase objects for Dagger. Each get() asks the two stored providers for a value at
 * that moment and passes the Scheduler first and the CompanyRepository second to the constructor,
 * so every call returns a new use case.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetRycUseCase_Factory implements Factory<GetRycUseCase> {
  /**
   * This provider is read on every get() rather than once, so each use case gets whatever the
   * binding supplies at that moment.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> mRepositoryProvider;

  public GetRycUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetRycUseCase get() {
    return new GetRycUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static GetRycUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    return new GetRycUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold a scheduler and a repository.
   */
  public static GetRycUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository mRepository) {
    return new GetRycUseCase(postExecutionThread, mRepository);
  }
}
