/*
 * Dagger module that supplies the sent-DCR screen's router and presenter, each held once per
 * PerElrelioView scope; Dagger builds the router first and passes it into the presenter.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrSent

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DcrSentFragmentModule {

    /**
     * Scoped to PerElrelioView so the presenter and any other consumer in the same view share one
     * router.
     */
    @PerElrelioView
    @Provides
    internal fun provideDcrSentRouter(): DcrSentContract.Router = DcrSentRouter()

    /**
     * Every parameter is resolved from the graph, so the router is the scoped instance from
     * provideDcrSentRouter, and the presenter itself is built once per scope.
     */
    @PerElrelioView
    @Provides
    internal fun provideDcrSentPresenter(
            router: DcrSentContract.Router,
            analyticsManager: AnalyticsManager,
            retrieveSentDCRUseCase: RetrieveSentDCRUseCase,
            logger: Logger
    ): DcrSentContract.Presenter =
            DcrSentPresenter(router, analyticsManager, retrieveSentDCRUseCase, logger)


}
