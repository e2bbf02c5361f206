/*
 * Dagger module giving the DCR activity a presenter built from the AnalyticsManager alone, created
 * once per PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.dcr.main

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DcrActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideDcrPresenter(analyticsManager: AnalyticsManager): DcrContract.Presenter =
            DcrPresenter(analyticsManager)

}
