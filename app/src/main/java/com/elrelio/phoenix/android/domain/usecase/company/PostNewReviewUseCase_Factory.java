/*
 * Builds PostNewReviewUseCase instances on demand. get() resolves the stored Scheduler and
 * CompanyRepository providers and passes the results to the constructor. create wraps two
 * providers in a new factory, and newInstance constructs the use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostNewReviewUseCase_Factory implements Factory<PostNewReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> mRepositoryProvider;

  public PostNewReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public PostNewReviewUseCase get() {
    // Every call yields a new object; nothing is memoised in this class.
    return new PostNewReviewUseCase(postExecutionThreadProvider.get(), mRepositoryProvider.get());
  }

  /**
   * Works the same as calling the constructor; it only stores the two providers and resolves
   * neither.
   */
  public static PostNewReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> mRepositoryProvider) {
    return new PostNewReviewUseCase_Factory(postExecutionThreadProvider, mRepositoryProvider);
  }

  public static PostNewReviewUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository mRepository) {
    return new PostNewReviewUseCase(postExecutionThread, mRepository);
  }
}
