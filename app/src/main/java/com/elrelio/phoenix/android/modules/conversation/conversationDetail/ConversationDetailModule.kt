/*
 * Supplies the conversation detail screen's router and presenter to Dagger. The presenter gathers
 * eight conversation and account use cases, which cover loading the conversation, paging messages
 * before and after, posting, creating, marking as read and leaving. It receives the router from
 * this module's own binding. Both bindings are PerElrelioView scoped, so one view component shares
 * a single router and a single presenter.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
@Suppress("unused")
class ConversationDetailModule {
    @Provides
    @PerElrelioView
    internal fun provideConversationDetailRouter(): ConversationDetailContract.Router =
        ConversationDetailRouter()

    @Provides
    @PerElrelioView
    internal fun provideConversationDetailPresenter(
        getConversationDetailUseCase: GetConversationDetailUseCase,
        getMessagesBeforeUseCase: GetMessagesBeforeUseCase,
        getMessagesAfterUseCase: GetMessagesAfterUseCase,
        getAccountUseCase: GetAccountUseCase,
        postMessageUseCase: PostMessageUseCase,
        createConversationUseCase: CreateConversationUseCase,
        markConversationAsReadUseCase: MarkConversationAsReadUseCase,
        leaveConversationUseCase: LeaveConversationUseCase,
        router: ConversationDetailContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): ConversationDetailContract.Presenter =
        ConversationDetailPresenter(
            getConversationDetailUseCase,
            getMessagesBeforeUseCase,
            getMessagesAfterUseCase,
            getAccountUseCase,
            postMessageUseCase,
            createConversationUseCase,
            markConversationAsReadUseCase,
            leaveConversationUseCase,
            router,
            analyticsManager,
            logger)
}
