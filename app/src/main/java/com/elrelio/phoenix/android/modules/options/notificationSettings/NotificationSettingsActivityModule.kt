/*
 * Provides the notification settings screen's presenter to a Dagger component under the
 * PerElrelioView scope. No router is bound here, and the presenter takes none. It is built only
 * from the three settings use cases, the analytics manager and the logger, all of which must be
 * bound in the component that installs this module.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.notification.DisableNotificationSettingsUseCase
import com.elrelio.phoenix.android.domain.usecase.notification.EnableNotificationSettingsUseCase
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsSettingsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class NotificationSettingsActivityModule {

    /**
     * One presenter per PerElrelioView scope, receiving separate use cases to read, enable and
     * disable notification settings.
     */
    @PerElrelioView
    @Provides
    internal fun provideNotificationSettingsPresenter(getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
                                                      enableNotificationSettingsUseCase: EnableNotificationSettingsUseCase,
                                                      disableNotificationSettingsUseCase: DisableNotificationSettingsUseCase,
                                                      analyticsManager: AnalyticsManager,
                                                      logger: Logger): NotificationSettingsContract.Presenter {
        // Arguments are positional, so they must follow NotificationSettingsPresenter's
        // constructor: the get, enable and disable use cases, then analytics and logger.
        return NotificationSettingsPresenter(
                getNotificationsSettingsUseCase, enableNotificationSettingsUseCase, disableNotificationSettingsUseCase, analyticsManager, logger)
    }

}
