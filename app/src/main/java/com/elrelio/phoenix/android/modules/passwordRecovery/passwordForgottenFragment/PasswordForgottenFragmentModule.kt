/*
 * Binds the forgotten-password screen for Dagger: a router with no dependencies, and a presenter
 * that combines that router with the password-forgotten use case, analytics and a logger, both
 * under the PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.PasswordForgottenUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class PasswordForgottenFragmentModule {

    @Provides
    @PerElrelioView
    internal fun provideForgotPasswordPresenter(
        router: PasswordForgottenContract.Router,
        useCase: PasswordForgottenUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): PasswordForgottenContract.Presenter {
        return PasswordForgottenPresenter(router, useCase, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    internal fun provideForgotPasswordRouter(): PasswordForgottenContract.Router = PasswordForgottenRouter()
}
