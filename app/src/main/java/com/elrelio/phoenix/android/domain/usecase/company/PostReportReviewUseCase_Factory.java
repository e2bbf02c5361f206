/*
 * Supplies PostReportReviewUseCase to the injection graph. It stores providers for a Scheduler and
 * a CompanyRepository, and each get() draws from both and constructs a new use case. create builds
 * the factory, and newInstance builds the use case from plain values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostReportReviewUseCase_Factory implements Factory<PostReportReviewUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public PostReportReviewUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostReportReviewUseCase get() {
    // Nothing is cached, so two get() calls give two distinct use cases.
    return new PostReportReviewUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static PostReportReviewUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new PostReportReviewUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers when the values are already resolved.
   */
  public static PostReportReviewUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new PostReportReviewUseCase(postExecutionThread, repository);
  }
}
