/*
 * Builds GetNotificationsUseCase objects from a scheduler provider and a NotificationRepository
 * provider. Each get() takes current values from both providers and constructs a new use case;
 * create() returns a factory over given providers, and newInstance() constructs the use case
 * straight from a scheduler and repository.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public GetNotificationsUseCase_Factory(Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Nothing is kept between calls, so each get() returns a separate instance.
    return new GetNotificationsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotificationsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static GetNotificationsUseCase newInstance(Scheduler postExecutionThread,
      NotificationRepository repository) {
    return new GetNotificationsUseCase(postExecutionThread, repository);
  }
}
