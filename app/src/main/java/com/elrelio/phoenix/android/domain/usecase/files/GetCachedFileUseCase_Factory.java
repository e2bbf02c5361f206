package com.elrelio.phoenix.android.domain.usecase.files;

import android.content.Context;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for GetCachedFileUseCase; each get() builds a new use case from its providers.
 */
public final class GetCachedFileUseCase_Factory implements Factory<GetCachedFileUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Logger> loggerProvider;

  public GetCachedFileUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetCachedFileUseCase get() {
    return new GetCachedFileUseCase(
        postExecutionThreadProvider.get(),
        contextProvider.get(),
        loggerProvider.get());
  }

  public static GetCachedFileUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new GetCachedFileUseCase_Factory(
        postExecutionThreadProvider,
        contextProvider,
        loggerProvider);
  }

  public static GetCachedFileUseCase newInstance(
      Scheduler postExecutionThread,
      Context context,
      Logger logger) {
    return new GetCachedFileUseCase(postExecutionThread, context, logger);
  }
}
