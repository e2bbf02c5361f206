/*
 * Binds the password recovery activity's presenter and router for Dagger. The presenter receives
 * the router from this module, the redirect URL use case, analytics and a logger.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.GetRedirectUrlUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class PasswordRecoveryActivityModule {

    /**
     * Unlike the two fragment modules, this one injects GetRedirectUrlUseCase rather than a reset
     * or forgotten-password use case.
     */
    @Provides
    @PerElrelioView
    internal fun providePasswordRecoveryPresenter(
        router: PasswordRecoveryContract.Router,
        useCase: GetRedirectUrlUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): PasswordRecoveryContract.Presenter {
        return PasswordRecoveryPresenter(router, useCase, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    internal fun providePasswordRecoveryRouter(): PasswordRecoveryContract.Router = PasswordRecoveryRouter()
}
