/*
 * Supplies DeleteReviewUseCase objects to Dagger by pairing a scheduler provider with a company
 * repository provider. The get method reads both providers and calls the two-argument constructor.
 * The create method wraps the providers in a new factory, and newInstance builds a use case from
 * values already in hand.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteReviewUseCase_Factory implements Factory<DeleteReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;
  public final Provider<CompanyRepository> mRepositoryProvider;

  public DeleteReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public DeleteReviewUseCase get() {
    return new DeleteReviewUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  public static DeleteReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    return new DeleteReviewUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  /**
   * The arguments follow the constructor order: scheduler first, then repository.
   */
  public static DeleteReviewUseCase newInstance(
      Scheduler postExecutionThread,
      CompanyRepository repository) {
    return new DeleteReviewUseCase(postExecutionThread, repository);
  }
}
