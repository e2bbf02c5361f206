package com.elrelio.phoenix.android.modules.network.suggestions

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies the suggestions page of the network tab with its presenter and router under one view
 * scope.
 */
@Module
class SuggestionsFragmentModule {

    /**
     * Scoped per view, so the presenter and any other consumer in that view share one router.
     */
    @PerElrelioView
    @Provides
    internal fun provideSuggestionsRouter(): SuggestionsContract.Router = SuggestionsRouter()

    /**
     * The dependencies are passed by position, in the order of the SuggestionsPresenter
     * constructor: received requests, sent requests, suggestions, then the actions on them.
     */
    @PerElrelioView
    @Provides
    internal fun provideSuggestionsPresenter(
        router: SuggestionsContract.Router,
        retrieveDCRUseCase: RetrieveDCRUseCase,
        retrieveSentDCRUseCase: RetrieveSentDCRUseCase,
        retrieveSuggestedContactsUseCase: RetrieveSuggestedContactsUseCase,
        sendDcrUseCase: SendDcrUseCase,
        removeSuggestedContactUseCase: RemoveSuggestedContactUseCase,
        acceptDcrUseCase: AcceptDcrUseCase,
        ignoreDcrUseCase: IgnoreDcrUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): SuggestionsContract.Presenter =
        SuggestionsPresenter(
            router,
            retrieveDCRUseCase,
            retrieveSentDCRUseCase,
            retrieveSuggestedContactsUseCase,
            sendDcrUseCase,
            removeSuggestedContactUseCase,
            acceptDcrUseCase,
            ignoreDcrUseCase,
            analyticsManager,
            logger
        )
}
