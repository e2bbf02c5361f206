package com.elrelio.phoenix.android.modules.network.main

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies the network tab with its presenter. The tab has no router: its pages navigate through
 * their own routers.
 */
@Module
class NetworkFragmentModule {

    /**
     * The dependencies are passed by position, in the order of the NetworkPresenter constructor.
     */
    @PerElrelioView
    @Provides
    internal fun provideNetworkPresenter(
        getAccountUseCase: GetAccountUseCase,
        authenticateUseCase: AuthenticateUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): NetworkContract.Presenter =
        NetworkPresenter(getAccountUseCase, authenticateUseCase, analyticsManager, logger)
}
