/*
 * Supplies GetUserReviewUseCase to the injection graph. The two providers are saved at
 * construction, and each get() draws a Scheduler and a CompanyRepository from them and builds a
 * fresh use case, so this class caches no instance.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUserReviewUseCase_Factory implements Factory<GetUserReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public GetUserReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserReviewUseCase get() {
    // The scheduler goes first and the repository second, matching the use case constructor.
    return new GetUserReviewUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetUserReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new GetUserReviewUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from values already in hand, without going through any Provider.
   */
  public static GetUserReviewUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new GetUserReviewUseCase(postExecutionThread, repository);
  }
}
