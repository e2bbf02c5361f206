/*
 * Supplies SendDcrUseCase objects through Dagger's Factory interface. It holds a scheduler
 * provider and a network repository provider and pulls from both each time get() runs, so no
 * instance is kept here.
 */
package com.elrelio.phoenix.android.domain.usecase.network;

import com.elrelio.phoenix.android.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendDcrUseCase_Factory implements Factory<SendDcrUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NetworkRepository> networkRepositoryProvider;

  public SendDcrUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public SendDcrUseCase get() {
    return new SendDcrUseCase(schedulerProvider.get(), networkRepositoryProvider.get());
  }

  /**
   * create only wraps the given providers; neither is read until get() is called.
   */
  public static SendDcrUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new SendDcrUseCase_Factory(schedulerProvider, networkRepositoryProvider);
  }

  /**
   * newInstance takes values that are already resolved and bypasses the providers entirely.
   */
  public static SendDcrUseCase newInstance(
      Scheduler scheduler, NetworkRepository networkRepository) {
    return new SendDcrUseCase(scheduler, networkRepository);
  }
}
