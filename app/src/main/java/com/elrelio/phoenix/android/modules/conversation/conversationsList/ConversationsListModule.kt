/*
 * Binds the conversations list screen to a router and a presenter, both scoped to PerElrelioView
 * so each view component keeps one of each. The presenter takes single and bulk variants of leave,
 * mark-as-read and mark-as-unread. It also takes the conversation list, notification counts and
 * messages-after use cases. Dagger fills each parameter from the graph, including the router from
 * this module, and fails at build time if any binding is missing.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class ConversationsListModule {
    @Provides
    @PerElrelioView
    internal fun provideConversationsListRouter(): ConversationsListContract.Router =
        ConversationsListRouter()

    @Provides
    @PerElrelioView
    internal fun provideConversationsListPresenter(
        getConversationsUseCase: GetConversationsUseCase,
        leaveConversationUseCase: LeaveConversationUseCase,
        leaveConversationsUseCase: LeaveConversationsUseCase,
        markConversationAsReadUseCase: MarkConversationAsReadUseCase,
        markConversationsAsReadUseCase: MarkConversationsAsReadUseCase,
        markConversationAsUnreadUseCase: MarkConversationAsUnreadUseCase,
        markConversationsAsUnreadUseCase: MarkConversationsAsUnreadUseCase,
        getNotificationsCountsUseCase: GetNotificationsCountsUseCase,
        getMessagesAfterUseCase: GetMessagesAfterUseCase,
        router: ConversationsListContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): ConversationsListContract.Presenter =
        ConversationsListPresenter(
            getConversationsUseCase,
            leaveConversationUseCase,
            leaveConversationsUseCase,
            markConversationAsReadUseCase,
            markConversationsAsReadUseCase,
            markConversationAsUnreadUseCase,
            markConversationsAsUnreadUseCase,
            getNotificationsCountsUseCase,
            getMessagesAfterUseCase,
            router,
            analyticsManager,
            logger)
}
