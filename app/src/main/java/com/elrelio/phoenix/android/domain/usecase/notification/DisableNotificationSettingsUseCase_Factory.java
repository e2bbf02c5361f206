/*
 * Builds DisableNotificationSettingsUseCase instances on request, using one provider for the
 * post-execution scheduler and one for the NotificationRepository. get() resolves both providers
 * each time and constructs a new use case; create() wraps providers into a factory, and
 * newInstance() skips providers by taking the scheduler and repository as ready values.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DisableNotificationSettingsUseCase_Factory implements Factory<DisableNotificationSettingsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public DisableNotificationSettingsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisableNotificationSettingsUseCase get() {
    // Because providers are resolved per call, whether two use cases share a repository depends on
    // what that provider returns.
    return new DisableNotificationSettingsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DisableNotificationSettingsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new DisableNotificationSettingsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static DisableNotificationSettingsUseCase newInstance(Scheduler postExecutionThread,
      NotificationRepository repository) {
    return new DisableNotificationSettingsUseCase(postExecutionThread, repository);
  }
}
