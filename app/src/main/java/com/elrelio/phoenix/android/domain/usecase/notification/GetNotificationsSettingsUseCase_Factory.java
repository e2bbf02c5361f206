/*
 * Makes GetNotificationsSettingsUseCase instances for injection from two providers, one giving the
 * post-execution scheduler and one giving the NotificationRepository. get() reads both providers
 * every time and constructs a new use case from the results. The static create() wraps given
 * providers in a new factory; the static newInstance() takes plain values and calls the
 * constructor directly.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetNotificationsSettingsUseCase_Factory implements Factory<GetNotificationsSettingsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public GetNotificationsSettingsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsSettingsUseCase get() {
    // Scheduler first, repository second, as the constructor expects.
    return new GetNotificationsSettingsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationsSettingsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotificationsSettingsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetNotificationsSettingsUseCase newInstance(Scheduler postExecutionThread,
      NotificationRepository repository) {
    return new GetNotificationsSettingsUseCase(postExecutionThread, repository);
  }
}
