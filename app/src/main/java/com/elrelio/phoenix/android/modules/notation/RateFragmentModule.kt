/*
 * Provides the rating screen's NotationContract presenter and router for a PerElrelioView-scoped
 * Dagger component. The router is built with no dependencies. The presenter is built from three
 * notation popup use cases, that router and AnalyticsManager, whose bindings must exist in the
 * component that installs this module.
 */
package com.elrelio.phoenix.android.modules.notation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class RateFragmentModule {

    /**
     * One presenter per PerElrelioView scope; the router it receives is the scoped instance from
     * provideNotationRouter.
     */
    @PerElrelioView
    @Provides
    fun provideNotationPresenter(saveNotationPopupDisplayedUseCase: SaveNotationPopupDisplayedUseCase,
                                 dontShowNotationPopupUseCase: DontShowNotationPopupUseCase,
                                 showNotationPopupLaterUseCase: ShowNotationPopupLaterUseCase,
                                 router: NotationContract.Router,
                                 analytics: AnalyticsManager) : NotationContract.Presenter {
        // Passed by position, so reordering NotationPresenter's constructor parameters means
        // changing this call too.
        return NotationPresenter(saveNotationPopupDisplayedUseCase, dontShowNotationPopupUseCase, showNotationPopupLaterUseCase, router, analytics)
    }

    @PerElrelioView
    @Provides
    fun provideNotationRouter() : NotationContract.Router {
        return NotationRouter()
    }
}
