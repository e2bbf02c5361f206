/*
 * Binds the password reset screen for Dagger: the presenter is built from the router provided
 * below, the password reset use case, analytics and a logger, all under the PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.PasswordResetUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class PasswordResetFragmentModule {

    @Provides
    @PerElrelioView
    internal fun provideResetPasswordPresenter(
        router: PasswordResetContract.Router,
        useCase: PasswordResetUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): PasswordResetContract.Presenter {
        return PasswordResetPresenter(router, useCase, analyticsManager, logger)
    }

    /**
     * This provider takes no arguments, so it needs no other bindings, and its result fills the
     * presenter's router parameter.
     */
    @Provides
    @PerElrelioView
    internal fun provideResetPasswordRouter(): PasswordResetContract.Router = PasswordResetRouter()
}
