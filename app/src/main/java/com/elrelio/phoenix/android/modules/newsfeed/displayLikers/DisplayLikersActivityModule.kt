/*
 * Dagger module that supplies the likers screen with a presenter and a router, both under the
 * PerElrelioView scope. The router bound here is the one Dagger hands to the presenter provider.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * DisplayLikersActivityModule - Load dependencies
 */
@Module
class DisplayLikersActivityModule {
    @Provides
    @PerElrelioView
    internal fun provideDisplayLikersPresenter(getLikesFromOneNewsUseCase: GetLikesFromOneNewsUseCase,
                                               router: DisplayLikersContract.Router,
                                               analyticsManager: AnalyticsManager,
                                               logger: Logger)
            : DisplayLikersContract.Presenter {
        // Arguments go in by position, in a different order from this method's parameters, so any
        // change to the presenter's constructor must be mirrored here.
        return DisplayLikersPresenter(router, analyticsManager, getLikesFromOneNewsUseCase, logger)
    }

    @Provides
    @PerElrelioView
    internal fun provideDisplayLikersRouter(): DisplayLikersContract.Router {
        return DisplayLikersRouter()
    }
}
