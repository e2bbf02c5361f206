/*
 * Creates PostSurveyAnswerUseCase for dependency injection. The two providers are stored once, and
 * each get() resolves a Scheduler and a CompanyRepository from them and builds a new use case, so
 * this class shares nothing between calls.
 */
package com.elrelio.phoenix.android.domain.usecase.company;

import com.elrelio.phoenix.android.domain.repository.CompanyRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostSurveyAnswerUseCase_Factory implements Factory<PostSurveyAnswerUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<CompanyRepository> repositoryProvider;

  public PostSurveyAnswerUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostSurveyAnswerUseCase get() {
    return new PostSurveyAnswerUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without resolving them.
   */
  public static PostSurveyAnswerUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<CompanyRepository> repositoryProvider) {
    return new PostSurveyAnswerUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case straight from values that are already resolved.
   */
  public static PostSurveyAnswerUseCase newInstance(
      Scheduler postExecutionThread, CompanyRepository repository) {
    return new PostSurveyAnswerUseCase(postExecutionThread, repository);
  }
}
