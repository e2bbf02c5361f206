/*
 * Provides the presenter for the options web view, built from the analytics manager alone; this
 * module binds no router, so the presenter gets none.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class OptionsWebViewFragmentModule {

    @Provides
    @PerElrelioView
    internal fun provideOptionsWebViewPresenter(
        analyticsManager: AnalyticsManager
    ): OptionsWebViewContract.Presenter {
        return OptionsWebViewPresenter(analyticsManager)
    }
}
