/*
 * Dagger module that supplies the country selector's router and presenter under PerElrelioView
 * scope. The presenter is built only from the router provided here and the graph's
 * AnalyticsManager, with no use case or logger.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class CountrySelectorActivityModule {
    @Provides
    @PerElrelioView
    internal fun provideCountrySelectorRouter(): CountrySelectorContract.Router {
        return CountrySelectorRouter()
    }

    @Provides
    @PerElrelioView
    internal fun provideCountrySelectorPresenter(router: CountrySelectorContract.Router, analyticsManager: AnalyticsManager): CountrySelectorContract.Presenter {
        return CountrySelectorPresenter(router, analyticsManager)
    }
}
