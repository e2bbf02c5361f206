/*
 * Provides the conversation option screen's router and presenter. The presenter combines leaving a
 * conversation and reporting a profile with analytics and logging, and it gets its router from the
 * binding above. Both live in the PerElrelioView scope, with one instance each per view component.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ConversationOptionModule {
    @Provides
    @PerElrelioView
    internal fun provideConversationOptionRouter(): ConversationOptionContract.Router =
        ConversationOptionRouter()

    @Provides
    @PerElrelioView
    internal fun provideConversationOptionPresenter(
        leaveConversationUseCase: LeaveConversationUseCase,
        reportProfileUseCase: ReportProfileUseCase,
        router: ConversationOptionContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): ConversationOptionContract.Presenter =
        ConversationOptionPresenter(
            leaveConversationUseCase,
            reportProfileUseCase,
            router,
            analyticsManager,
            logger)
}
