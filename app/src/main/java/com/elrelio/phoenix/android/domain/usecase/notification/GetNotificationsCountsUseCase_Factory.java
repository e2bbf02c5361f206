/*
 * Creates GetNotificationsCountsUseCase instances from a scheduler provider and a
 * NotificationRepository provider, resolving both on each get() and building a new use case.
 * create() builds the factory from providers; newInstance() builds the use case from values.
 */
package com.elrelio.phoenix.android.domain.usecase.notification;

import com.elrelio.phoenix.android.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetNotificationsCountsUseCase_Factory implements Factory<GetNotificationsCountsUseCase> {
  /**
   * This scheduler becomes the use case's post-execution scheduler, its first constructor
   * argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<NotificationRepository> repositoryProvider;

  public GetNotificationsCountsUseCase_Factory(Provider<Scheduler> schedulerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationsCountsUseCase get() {
    // Each call yields a distinct instance.
    return new GetNotificationsCountsUseCase(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GetNotificationsCountsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new GetNotificationsCountsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  public static GetNotificationsCountsUseCase newInstance(Scheduler scheduler,
      NotificationRepository repository) {
    return new GetNotificationsCountsUseCase(scheduler, repository);
  }
}
