/*
 * Supplies UnfollowCompanyUseCase to the injection graph. get() draws a Scheduler and a
 * CompanyRepository from the stored providers and constructs a new use case each time. create
 * wraps two providers in a factory, and newInstance builds the use case from values already
 * resolved.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UnfollowCompanyUseCase_Factory implements Factory<UnfollowCompanyUseCase> {
  /**
   * This provider is read anew on every get(), so each use case receives whatever scheduler the
   * provider returns at that moment.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public UnfollowCompanyUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnfollowCompanyUseCase get() {
    return new UnfollowCompanyUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static UnfollowCompanyUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new UnfollowCompanyUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static UnfollowCompanyUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new UnfollowCompanyUseCase(postExecutionThread, repository);
  }
}
