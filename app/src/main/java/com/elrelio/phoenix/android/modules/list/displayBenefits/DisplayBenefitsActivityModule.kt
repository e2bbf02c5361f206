package com.elrelio.phoenix.android.modules.list.displayBenefits

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

/**
 * Dagger module for the benefits screen; the presenter only depends on analytics and is kept for
 * the PerElrelioView scope.
 */
@Module
class DisplayBenefitsActivityModule {
    @Provides
    @PerElrelioView
    internal fun provideDisplayBenefitsPresenter(
        analyticsManager: AnalyticsManager
    ): DisplayBenefitsContract.Presenter =
        DisplayBenefitsPresenter(analyticsManager = analyticsManager)
}
