/*
 * Produces EnableNotificationSettingsUseCase objects from a scheduler provider and a
 * NotificationRepository provider. Every get() pulls current values from both and builds a new use
 * case, so nothing is cached between calls. The static create() returns a factory over given
 * providers, and the static newInstance() calls the constructor directly with a scheduler and
 * repository.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EnableNotificationSettingsUseCase_Factory implements Factory<EnableNotificationSettingsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public EnableNotificationSettingsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnableNotificationSettingsUseCase get() {
    return new EnableNotificationSettingsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static EnableNotificationSettingsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new EnableNotificationSettingsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Argument order matches the constructor: scheduler first, repository second.
   */
  public static EnableNotificationSettingsUseCase newInstance(Scheduler postExecutionThread,
      NotificationRepository repository) {
    return new EnableNotificationSettingsUseCase(postExecutionThread, repository);
  }
}
