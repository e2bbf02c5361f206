/*
 * Dagger module that builds the sector selection presenter from its use case, router, analytics
 * manager and logger, and provides the router it needs.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class SectorSelectionModule {

    /**
     * Presenter and router are provided once per PerElrelioView scope, so list, filter and
     * selection live as long as that scope.
     */
    @Provides
    @PerElrelioView
    fun provideSectorSelectionPresenter(getSectorsUseCase: GetSectorsUseCase,
                                               router: SectorSelectionContract.Router,
                                               analyticsManager: AnalyticsManager,
                                               logger: Logger): SectorSelectionContract.Presenter {
        // Dagger resolves the router argument from provideSectorSelectionRouter below, so the
        // presenter and router share the same scope.
        return SectorSelectionPresenter(getSectorsUseCase, router, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    fun provideSectorSelectionRouter(): SectorSelectionContract.Router {
        // The router keeps no fields of its own and gets its activity from the view passed into
        // each call.
        return SectorSelectionRouter()
    }
}
