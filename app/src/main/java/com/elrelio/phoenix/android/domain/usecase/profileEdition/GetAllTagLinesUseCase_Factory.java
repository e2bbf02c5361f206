/*
 * Dagger factory that builds GetAllTagLinesUseCase from a Scheduler provider and a RepoRepository
 * provider. get() resolves both and constructs a new use case on each call. create() wraps the
 * providers, and newInstance() constructs from values supplied directly.
 */
package com.elrelio.phoenix.android.domain.usecase.profileEdition;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAllTagLinesUseCase_Factory implements Factory<GetAllTagLinesUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  /**
   * This provider supplies RepoRepository rather than ProfileRepository, matching the use case
   * constructor.
   */
  public final Provider<RepoRepository> repositoryProvider;

  public GetAllTagLinesUseCase_Factory(
      Provider<Scheduler> schedulerProvider, Provider<RepoRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllTagLinesUseCase get() {
    // The scheduler is resolved first, then the repository.
    return new GetAllTagLinesUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetAllTagLinesUseCase_Factory create(
      Provider<Scheduler> schedulerProvider, Provider<RepoRepository> repositoryProvider) {
    return new GetAllTagLinesUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /** Proxies {@link GetAllTagLinesUseCase#GetAllTagLinesUseCase}. */
  public static GetAllTagLinesUseCase newInstance(
      Scheduler threadExecutor, RepoRepository repository) {
    return new GetAllTagLinesUseCase(threadExecutor, repository);
  }
}
