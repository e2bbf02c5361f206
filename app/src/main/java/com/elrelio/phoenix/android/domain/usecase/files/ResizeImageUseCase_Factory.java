package com.elrelio.phoenix.android.domain.usecase.files;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for ResizeImageUseCase; each get() builds a new use case from its providers.
 */
public final class ResizeImageUseCase_Factory implements Factory<ResizeImageUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public ResizeImageUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResizeImageUseCase get() {
    return new ResizeImageUseCase(postExecutionThreadProvider.get());
  }

  public static ResizeImageUseCase_Factory create(Provider<Scheduler> postExecutionThreadProvider) {
    return new ResizeImageUseCase_Factory(postExecutionThreadProvider);
  }

  public static ResizeImageUseCase newInstance(Scheduler postExecutionThread) {
    return new ResizeImageUseCase(postExecutionThread);
  }
}
