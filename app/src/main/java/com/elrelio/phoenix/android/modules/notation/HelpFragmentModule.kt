package com.elrelio.phoenix.android.modules.notation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Binds the notation presenter and router for the help screen; each object is created at most once
 * per PerElrelioView scope, so the presenter and its router share one lifetime.
 */
@Module
class HelpFragmentModule {

    /**
     * The router parameter is satisfied by provideNotationRouter below, so both must stay in this
     * module or the graph will not compile.
     */
    @PerElrelioView
    @Provides
    fun provideNotationPresenter(saveNotationPopupDisplayedUseCase: SaveNotationPopupDisplayedUseCase,
                                  dontShowNotationPopupUseCase: DontShowNotationPopupUseCase,
                                  showNotationPopupLaterUseCase: ShowNotationPopupLaterUseCase,
                                  router: NotationContract.Router,
                                  analytics: AnalyticsManager) : NotationContract.Presenter {
        // Argument order must match the NotationPresenter constructor, since three use cases are
        // passed positionally.
        return NotationPresenter(saveNotationPopupDisplayedUseCase, dontShowNotationPopupUseCase, showNotationPopupLaterUseCase, router, analytics)
    }

    @PerElrelioView
    @Provides
    fun provideNotationRouter() : NotationContract.Router {
        return NotationRouter()
    }
}
