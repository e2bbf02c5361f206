/*
 * Dagger module that gives the congratulations screen a PerElrelioView-scoped presenter and
 * router. The presenter is built from the router, analytics manager and logger. Dagger resolves
 * the router through the provider below, whatever the declaration order.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class CongratulationsActivityModule {
    @Provides
    @PerElrelioView
    fun provideCongratulationsPresenter(router: CongratulationsContract.Router, analyticsManager: AnalyticsManager, logger: Logger): CongratulationsContract.Presenter {
        return CongratulationsPresenter(router, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    fun provideCongratulationsRouter(): CongratulationsContract.Router {
        return CongratulationsRouter()
    }
}
