/*
 * Provides the welcome screen's router and a presenter that depends only on that router and the
 * analytics manager, both scoped to PerElrelioView.
 */
package com.elrelio.phoenix.android.modules.welcome

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * A module for [WelcomeContract.View].
 *
 * @see WelcomeContract
 */
@Module
class WelcomeActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideWelcomePresenter(router: WelcomeContract.Router, analyticsManager: AnalyticsManager): WelcomeContract.Presenter {
        return WelcomePresenter(router, analyticsManager)
    }

    @PerElrelioView
    @Provides
    internal fun provideWelcomeRouter(): WelcomeContract.Router {
        return WelcomeRouter()
    }
}
