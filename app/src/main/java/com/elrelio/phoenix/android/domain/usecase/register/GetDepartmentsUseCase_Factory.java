/*
 * Dagger factory for GetDepartmentsUseCase, which needs three inputs: a scheduler, a repo
 * repository and an Android Context. get() asks all three providers for values on each call and
 * builds a new use case. create builds the factory from the providers, while newInstance
 * constructs the use case directly from concrete values.
 */
package com.elrelio.phoenix.android.domain.usecase.register;

import android.content.Context;

import com.elrelio.phoenix.android.domain.repository.RepoRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetDepartmentsUseCase_Factory implements Factory<GetDepartmentsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<RepoRepository> repositoryProvider;

  /**
   * Provides the Context whose resources supply the locale used to pick the department language.
   */
  public final Provider<Context> contextProvider;

  public GetDepartmentsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDepartmentsUseCase get() {
    // Arguments must keep this order (scheduler, repository, context) to match the use case
    // constructor.
    return new GetDepartmentsUseCase(
        postExecutionThreadProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  public static GetDepartmentsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RepoRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new GetDepartmentsUseCase_Factory(
        postExecutionThreadProvider, repositoryProvider, contextProvider);
  }

  public static GetDepartmentsUseCase newInstance(
      Scheduler postExecutionThread, RepoRepository repository, Context context) {
    return new GetDepartmentsUseCase(postExecutionThread, repository, context);
  }
}
