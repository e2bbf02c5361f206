/*
 * Supplies Dagger bindings for the options container screen: a router with no dependencies, and a
 * presenter built from that router and the analytics manager, both under the PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class OptionsContainerActivityModule {

    /**
     * The router argument is filled by provideOptionsContainerRouter in this module.
     */
    @Provides
    @PerElrelioView
    internal fun provideOptionsContainerPresenter(
        router: OptionsContainerContract.Router,
        analyticsManager: AnalyticsManager
    ): OptionsContainerContract.Presenter {
        return OptionsContainerPresenter(router, analyticsManager)
    }

    @Provides
    @PerElrelioView
    internal fun provideOptionsContainerRouter(): OptionsContainerContract.Router = OptionsContainerRouter()
}
