/*
 * Supplies the notification settings presenter by handing five dependencies, taken from their
 * providers, to NotificationSettingsActivityModule. The module and the providers are stored at
 * construction. Each get call then pulls a value from every provider and passes them to the static
 * provide method, which calls the module and rejects a null result. No presenter is cached here,
 * so whether callers share one instance depends on the module and on how this factory is used.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory implements Factory<NotificationSettingsContract.Presenter> {
  /**
   * The module's provides method builds the presenter, and it is called through this reference on
   * every get.
   */
  public final NotificationSettingsActivityModule module;

  /**
   * Providers are resolved lazily, one value per get call, rather than at construction.
   */
  public final Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider;

  public final Provider<EnableNotificationSettingsUseCase> enableNotificationSettingsUseCaseProvider;

  public final Provider<DisableNotificationSettingsUseCase> disableNotificationSettingsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory(
      NotificationSettingsActivityModule module,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<EnableNotificationSettingsUseCase> enableNotificationSettingsUseCaseProvider,
      Provider<DisableNotificationSettingsUseCase> disableNotificationSettingsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getNotificationsSettingsUseCaseProvider = getNotificationsSettingsUseCaseProvider;
    this.enableNotificationSettingsUseCaseProvider = enableNotificationSettingsUseCaseProvider;
    this.disableNotificationSettingsUseCaseProvider = disableNotificationSettingsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationSettingsContract.Presenter get() {
    return provideNotificationSettingsPresenter$app_prodRelease(module, getNotificationsSettingsUseCaseProvider.get(), enableNotificationSettingsUseCaseProvider.get(), disableNotificationSettingsUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Creates the factory from the module and the providers; it stores them without calling any of
   * them.
   */
  public static NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory create(
      NotificationSettingsActivityModule module,
      Provider<GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider,
      Provider<EnableNotificationSettingsUseCase> enableNotificationSettingsUseCaseProvider,
      Provider<DisableNotificationSettingsUseCase> disableNotificationSettingsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new NotificationSettingsActivityModule_ProvideNotificationSettingsPresenter$app_prodReleaseFactory(module, getNotificationsSettingsUseCaseProvider, enableNotificationSettingsUseCaseProvider, disableNotificationSettingsUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static NotificationSettingsContract.Presenter provideNotificationSettingsPresenter$app_prodRelease(
      NotificationSettingsActivityModule instance,
      GetNotificationsSettingsUseCase getNotificationsSettingsUseCase,
      EnableNotificationSettingsUseCase enableNotificationSettingsUseCase,
      DisableNotificationSettingsUseCase disableNotificationSettingsUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below instead of handing null to the activity.
    return Preconditions.checkNotNull(instance.provideNotificationSettingsPresenter$app_prodRelease(getNotificationsSettingsUseCase, enableNotificationSettingsUseCase, disableNotificationSettingsUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
