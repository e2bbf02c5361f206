/*
 * Supplies GetCompaniesSectorUseCase objects to Dagger by pairing a scheduler provider with a repo
 * repository provider. The get method reads both providers on each call and passes their values to
 * the constructor. The create method wraps the providers in a new factory, and newInstance builds
 * a use case from values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetCompaniesSectorUseCase_Factory
    implements Factory<GetCompaniesSectorUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<RepoRepository> repositoryProvider;

  public GetCompaniesSectorUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompaniesSectorUseCase get() {
    return new GetCompaniesSectorUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCompaniesSectorUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> repositoryProvider) {
    return new GetCompaniesSectorUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static GetCompaniesSectorUseCase newInstance(
      Scheduler postExecutionThread, RepoRepository repository) {
    return new GetCompaniesSectorUseCase(postExecutionThread, repository);
  }
}
