/*
 * Supplies the notification center presenter by passing the router, the fetch and mark-as-read use
 * cases, the analytics manager and a logger to the module's provide method. Each get resolves
 * every provider again and calls the module again, so this factory holds no presenter of its own.
 * A null from the module becomes a NullPointerException with an explanatory message. The static
 * methods let a caller build the factory, or the presenter itself, directly.
 */
package com.elrelio.phoenix.android.modules.notification;

import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the NotificationCenterContract.Presenter binding of
 * NotificationCenterActivityModule.
 */
public final class NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory implements Factory<NotificationCenterContract.Presenter> {
  /**
   * The module whose provide method builds the presenter, kept for every get.
   */
  public final NotificationCenterActivityModule module;

  public final Provider<NotificationCenterContract.Router> routerProvider;

  public final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  public final Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory(
      NotificationCenterActivityModule module,
      Provider<NotificationCenterContract.Router> routerProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.markNotificationAsReadUseCaseProvider = markNotificationAsReadUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationCenterContract.Presenter get() {
    // The arguments are evaluated left to right, so the router provider runs first and the logger
    // provider last, and an exception from any of them stops the rest.
    return provideNotificationPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getNotificationsUseCaseProvider.get(),
        markNotificationAsReadUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Returns a new factory without checking its arguments, so a null provider shows up only at the
   * first get.
   */
  public static NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory create(
      NotificationCenterActivityModule module,
      Provider<NotificationCenterContract.Router> routerProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<MarkNotificationAsReadUseCase> markNotificationAsReadUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new NotificationCenterActivityModule_ProvideNotificationPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getNotificationsUseCaseProvider,
        markNotificationAsReadUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Works with values that are already resolved, so it can be called without a factory or
   * providers.
   */
  public static NotificationCenterContract.Presenter provideNotificationPresenter$app_prodRelease(
      NotificationCenterActivityModule instance,
      NotificationCenterContract.Router router,
      GetNotificationsUseCase getNotificationsUseCase,
      MarkNotificationAsReadUseCase markNotificationAsReadUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideNotificationPresenter$app_prodRelease(
            router,
            getNotificationsUseCase,
            markNotificationAsReadUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
