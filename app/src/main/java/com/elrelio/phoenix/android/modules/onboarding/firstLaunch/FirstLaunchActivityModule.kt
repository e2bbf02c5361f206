/*
 * Provides the first-launch onboarding screen's presenter and router, each at most once per
 * PerElrelioView component; the presenter is built from the scoped FirstLaunchRouter and the
 * analytics manager.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class FirstLaunchActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideWelcomeFlagshipPresenter(router: FirstLaunchContract.Router,
                                                 analyticsManager: AnalyticsManager): FirstLaunchContract.Presenter {
        // Positional: router, then analytics, matching FirstLaunchPresenter's constructor.
        return FirstLaunchPresenter(router, analyticsManager)
    }

    @PerElrelioView
    @Provides
    internal fun provideWelcomeFlagshipRouter(): FirstLaunchContract.Router {
        return FirstLaunchRouter()
    }

}
