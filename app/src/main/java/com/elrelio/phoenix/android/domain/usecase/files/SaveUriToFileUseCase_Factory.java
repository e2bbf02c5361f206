package com.elrelio.phoenix.android.domain.usecase.files;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for SaveUriToFileUseCase; each get() builds a new use case from its providers.
 */
public final class SaveUriToFileUseCase_Factory implements Factory<SaveUriToFileUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<Context> contextProvider;

  public SaveUriToFileUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveUriToFileUseCase get() {
    return new SaveUriToFileUseCase(postExecutionThreadProvider.get(), contextProvider.get());
  }

  public static SaveUriToFileUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider) {
    return new SaveUriToFileUseCase_Factory(postExecutionThreadProvider, contextProvider);
  }

  public static SaveUriToFileUseCase newInstance(Scheduler postExecutionThread, Context context) {
    return new SaveUriToFileUseCase(postExecutionThread, context);
  }
}
