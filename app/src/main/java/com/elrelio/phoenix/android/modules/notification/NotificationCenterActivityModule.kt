/*
 * Builds the notification center's presenter for a Dagger component carrying the PerElrelioView
 * scope. Dagger resolves the presenter's Router parameter through provideNotificationRouter. It
 * then hands that router to NotificationCenterPresenter, together with the use cases that fetch
 * notifications and mark one as read, the analytics manager and the logger.
 */
package com.elrelio.phoenix.android.modules.notification

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsUseCase
import com.elrelio.phoenix.android.domain.usecase.notification.MarkNotificationAsReadUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Wires the notification center screen; the presenter depends on the router provided here, so both
 * live and die with the same PerElrelioView scope.
 */
@Module
class NotificationCenterActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideNotificationPresenter(router: NotificationCenterContract.Router,
                                              getNotificationsUseCase: GetNotificationsUseCase,
                                              markNotificationAsReadUseCase: MarkNotificationAsReadUseCase,
                                              analyticsManager: AnalyticsManager,
                                              logger: Logger): NotificationCenterContract.Presenter {
        // Arguments are positional and must follow NotificationCenterPresenter's constructor
        // order, router first.
        return NotificationCenterPresenter(
                router,
                getNotificationsUseCase,
                markNotificationAsReadUseCase,
                analyticsManager,
                logger)
    }

    @PerElrelioView
    @Provides
    internal fun provideNotificationRouter(): NotificationCenterContract.Router {
        // Because of the scope, repeated requests within one view component receive this same
        // router instance.
        return NotificationCenterRouter()
    }

}
