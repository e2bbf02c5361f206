/*
 * Supplies the visit screen's presenter and router to Dagger under the PerElrelioView scope. The
 * presenter is assembled from the router provided here plus use cases for visit profiles, SendDcr,
 * conversations from participants, the account and marking visits as seen, along with analytics
 * and logging.
 */
package com.elrelio.phoenix.android.modules.visit

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * A module for [VisitContract.View].
 *
 * @see VisitContract.View
 */
@Module
class VisitActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideVisitPresenter(router: VisitContract.Router,
                                       getVisitsProfileUseCase: GetVisitsProfileUseCase,
                                       sendDcrUseCase: SendDcrUseCase,
                                       getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
                                       getAccountUseCase: GetAccountUseCase,
                                       markVisitsAsSeenUseCase: MarkVisitsAsSeenUseCase,
                                       analyticsManager: AnalyticsManager,
                                       logger: Logger): VisitContract.Presenter {
        // Arguments are passed positionally in the order of this method's parameters, so they must
        // line up with VisitPresenter's constructor, and the two lists need editing together.
        return VisitPresenter(router, getVisitsProfileUseCase, sendDcrUseCase, getConversationFromParticipantsUseCase, getAccountUseCase, markVisitsAsSeenUseCase, analyticsManager, logger)
    }

    /**
     * Scoping makes the router given to provideVisitPresenter the same instance as any other
     * router injected within the same view scope.
     */
    @PerElrelioView
    @Provides
    internal fun provideVisitRouter(): VisitContract.Router {
        return VisitRouter()
    }
}
