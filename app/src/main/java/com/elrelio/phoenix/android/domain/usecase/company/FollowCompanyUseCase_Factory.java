/*
 * Supplies FollowCompanyUseCase objects to Dagger by holding a scheduler provider and a company
 * repository provider. Each get reads both providers and calls the constructor with their values.
 * The create method wraps the providers in a new factory, and newInstance builds a use case from
 * ready values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FollowCompanyUseCase_Factory implements Factory<FollowCompanyUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<CompanyRepository> repositoryProvider;

  public FollowCompanyUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowCompanyUseCase get() {
    return new FollowCompanyUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static FollowCompanyUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new FollowCompanyUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static FollowCompanyUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new FollowCompanyUseCase(postExecutionThread, repository);
  }
}
