/*
 * Resolves a Scheduler and a CompanyRepository from its two providers on each get() and passes
 * them to the PostReviewUseCase constructor. create builds the factory from the providers, and
 * newInstance builds the use case from resolved values.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostReviewUseCase_Factory implements Factory<PostReviewUseCase> {
  /**
   * Named after the use case constructor's scheduler parameter, which the other factories here
   * call postExecutionThread.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public PostReviewUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostReviewUseCase get() {
    return new PostReviewUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static PostReviewUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new PostReviewUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static PostReviewUseCase newInstance(
      Scheduler scheduler, CompanyRepository companyRepository) {
    return new PostReviewUseCase(scheduler, companyRepository);
  }
}
