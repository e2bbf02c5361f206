package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class OccupationTypeSelectionModule {

    /**
     * Presenter and router share the PerElrelioView scope. The router argument comes from the
     * provider below, so each scope holds one of each.
     */
    @PerElrelioView
    @Provides
    fun provideOccupationTypeSelectionPresenter(getOccupationTypesUseCase: GetOccupationTypesUseCase, router: OccupationTypeSelectionContract.Router, analyticsManager: AnalyticsManager, logger: Logger): OccupationTypeSelectionContract.Presenter {
        return OccupationTypeSelectionPresenter(getOccupationTypesUseCase, router, analyticsManager, logger)
    }

    /**
     * The router has no dependencies to inject.
     */
    @PerElrelioView
    @Provides
    fun provideOccupationTypeSelectionRouter(): OccupationTypeSelectionContract.Router {
        return OccupationTypeSelectionRouter()
    }
}
