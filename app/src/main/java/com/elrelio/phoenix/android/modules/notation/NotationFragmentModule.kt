/*
 * Supplies the notation screen's presenter and router to a Dagger component carrying the
 * PerElrelioView scope. When the presenter is requested, Dagger first creates or reuses the scoped
 * NotationRouter. It then passes that router, the three popup use cases and the analytics manager
 * into NotationPresenter. The use cases and AnalyticsManager must be bound in the component that
 * installs this module, or the graph will not compile.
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
class NotationFragmentModule {

    /**
     * Scoped to PerElrelioView so one presenter lives per view; the router it takes comes from
     * provideNotationRouter in this module.
     */
    @PerElrelioView
    @Provides
    fun provideNotationPresenter(saveNotationPopupDisplayedUseCase: SaveNotationPopupDisplayedUseCase,
                                 dontShowNotationPopupUseCase: DontShowNotationPopupUseCase,
                                 showNotationPopupLaterUseCase: ShowNotationPopupLaterUseCase,
                                 router: NotationContract.Router,
                                 analytics: AnalyticsManager) : NotationContract.Presenter {
        // Arguments are positional, so their order must follow NotationPresenter's constructor.
        return NotationPresenter(saveNotationPopupDisplayedUseCase, dontShowNotationPopupUseCase, showNotationPopupLaterUseCase, router, analytics)
    }

    @PerElrelioView
    @Provides
    fun provideNotationRouter() : NotationContract.Router {
        return NotationRouter()
    }
}
