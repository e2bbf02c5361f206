/*
 * Dagger module wiring the waiting-DCR screen: it provides one router per PerElrelioView scope and
 * a presenter that receives that router, analytics, a logger and the retrieve, accept and ignore
 * DCR use cases.
 */
package com.elrelio.phoenix.android.modules.dcr.dcrWaiting

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DcrWaitingFragmentModule {

    /**
     * One router per PerElrelioView scope, shared with the presenter.
     */
    @PerElrelioView
    @Provides
    internal fun provideDcrWaitingRouter(): DcrWaitingContract.Router = DcrWaitingRouter()

    /**
     * Arguments go to DcrWaitingPresenter in the same order as the parameters, and because the
     * provider is scoped, repeated injections within one view reuse a single presenter.
     */
    @PerElrelioView
    @Provides
    internal fun provideDcrWaitingPresenter(
            router: DcrWaitingContract.Router,
            analyticsManager: AnalyticsManager,
            retrieveDCRUseCase: RetrieveDCRUseCase,
            acceptDcrUseCase: AcceptDcrUseCase,
            ignoreDcrUseCase: IgnoreDcrUseCase,
            logger: Logger
    ): DcrWaitingContract.Presenter =
            DcrWaitingPresenter(router, analyticsManager, retrieveDCRUseCase, acceptDcrUseCase, ignoreDcrUseCase, logger)


}
