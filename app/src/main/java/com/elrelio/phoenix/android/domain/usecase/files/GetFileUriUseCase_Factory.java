package com.elrelio.phoenix.android.domain.usecase.files;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for GetFileUriUseCase; each get() builds a new use case from its providers.
 */
public final class GetFileUriUseCase_Factory implements Factory<GetFileUriUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<Context> contextProvider;

  public GetFileUriUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetFileUriUseCase get() {
    return new GetFileUriUseCase(postExecutionThreadProvider.get(), contextProvider.get());
  }

  public static GetFileUriUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider) {
    return new GetFileUriUseCase_Factory(postExecutionThreadProvider, contextProvider);
  }

  public static GetFileUriUseCase newInstance(Scheduler postExecutionThread, Context context) {
    return new GetFileUriUseCase(postExecutionThread, context);
  }
}
