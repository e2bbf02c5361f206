/*
 * Supplies the conversations list presenter to the injection graph. The constructor, or the static
 * create, stores the module and one provider per dependency; each get() then pulls a value from
 * all twelve providers, passes them in a fixed order to the module's presenter method, and rejects
 * a null result. The static provide method makes the same call and check for a caller that already
 * holds the dependency instances instead of providers.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationsList;

import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationsAsUnreadUseCase;
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory implements Factory<ConversationsListContract.Presenter> {
    /**
     * The module whose method actually builds the presenter; this class only gathers the arguments
     * and checks the result.
     */
    public final ConversationsListModule module;

    public final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;

    public final Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public final Provider<LeaveConversationsUseCase> leaveConversationsUseCaseProvider;

    public final Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

    public final Provider<MarkConversationsAsReadUseCase> markConversationsAsReadUseCaseProvider;

    public final Provider<MarkConversationAsUnreadUseCase> markConversationAsUnreadUseCaseProvider;

    public final Provider<MarkConversationsAsUnreadUseCase> markConversationsAsUnreadUseCaseProvider;

    public final Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider;

    public final Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

    /**
     * The router reaches the presenter through a provider like the use cases do, so the presenter
     * gets whatever router the graph binds for this contract.
     */
    public final Provider<ConversationsListContract.Router> routerProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<Logger> loggerProvider;

    /**
     * Only stores references; no provider is asked for a value here, so building the factory
     * resolves nothing until get() runs.
     */
    public ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory(ConversationsListModule module, Provider<GetConversationsUseCase> getConversationsUseCaseProvider, Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, Provider<LeaveConversationsUseCase> leaveConversationsUseCaseProvider, Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, Provider<MarkConversationsAsReadUseCase> markConversationsAsReadUseCaseProvider, Provider<MarkConversationAsUnreadUseCase> markConversationAsUnreadUseCaseProvider, Provider<MarkConversationsAsUnreadUseCase> markConversationsAsUnreadUseCaseProvider, Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider, Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider, Provider<ConversationsListContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
        this.leaveConversationUseCaseProvider = leaveConversationUseCaseProvider;
        this.leaveConversationsUseCaseProvider = leaveConversationsUseCaseProvider;
        this.markConversationAsReadUseCaseProvider = markConversationAsReadUseCaseProvider;
        this.markConversationsAsReadUseCaseProvider = markConversationsAsReadUseCaseProvider;
        this.markConversationAsUnreadUseCaseProvider = markConversationAsUnreadUseCaseProvider;
        this.markConversationsAsUnreadUseCaseProvider = markConversationsAsUnreadUseCaseProvider;
        this.getNotificationsCountsUseCaseProvider = getNotificationsCountsUseCaseProvider;
        this.getMessagesAfterUseCaseProvider = getMessagesAfterUseCaseProvider;
        this.routerProvider = routerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call asks every provider again and runs the module method again; this class keeps no
     * presenter of its own, so whether callers share one instance depends on the providers and the
     * module, not on this factory.
     */
    @Override
    public ConversationsListContract.Presenter get() {
        // Arguments are positional and must follow the module method's parameter order.
        // checkNotNull throws NullPointerException carrying the message when the module returns
        // null, so a null presenter fails at injection time rather than at first use.
        return Preconditions.checkNotNull(
                module.provideConversationsListPresenter$app_prodRelease(getConversationsUseCaseProvider.get(), leaveConversationUseCaseProvider.get(), leaveConversationsUseCaseProvider.get(), markConversationAsReadUseCaseProvider.get(), markConversationsAsReadUseCaseProvider.get(), markConversationAsUnreadUseCaseProvider.get(), markConversationsAsUnreadUseCaseProvider.get(), getNotificationsCountsUseCaseProvider.get(), getMessagesAfterUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get()), 
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor with the same argument order; it stores the providers
     * and calls none of them.
     */
    public static ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory create(ConversationsListModule module, Provider<GetConversationsUseCase> getConversationsUseCaseProvider, Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, Provider<LeaveConversationsUseCase> leaveConversationsUseCaseProvider, Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, Provider<MarkConversationsAsReadUseCase> markConversationsAsReadUseCaseProvider, Provider<MarkConversationAsUnreadUseCase> markConversationAsUnreadUseCaseProvider, Provider<MarkConversationsAsUnreadUseCase> markConversationsAsUnreadUseCaseProvider, Provider<GetNotificationsCountsUseCase> getNotificationsCountsUseCaseProvider, Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider, Provider<ConversationsListContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
        return new ConversationsListModule_ProvideConversationsListPresenter$app_prodReleaseFactory(module, getConversationsUseCaseProvider, leaveConversationUseCaseProvider, leaveConversationsUseCaseProvider, markConversationAsReadUseCaseProvider, markConversationsAsReadUseCaseProvider, markConversationAsUnreadUseCaseProvider, markConversationsAsUnreadUseCaseProvider, getNotificationsCountsUseCaseProvider, getMessagesAfterUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
    }

    /**
     * Takes resolved instances instead of providers, for callers that already hold them, and
     * applies the same null check as get().
     */
    public static ConversationsListContract.Presenter provideConversationsListPresenter$app_prodRelease(ConversationsListModule instance, GetConversationsUseCase getConversationsUseCase, LeaveConversationUseCase leaveConversationUseCase, LeaveConversationsUseCase leaveConversationsUseCase, MarkConversationAsReadUseCase markConversationAsReadUseCase, MarkConversationsAsReadUseCase markConversationsAsReadUseCase, MarkConversationAsUnreadUseCase markConversationAsUnreadUseCase, MarkConversationsAsUnreadUseCase markConversationsAsUnreadUseCase, GetNotificationsCountsUseCase getNotificationsCountsUseCase, GetMessagesAfterUseCase getMessagesAfterUseCase, ConversationsListContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
        return Preconditions.checkNotNull(instance.provideConversationsListPresenter$app_prodRelease(getConversationsUseCase, leaveConversationUseCase, leaveConversationsUseCase, markConversationAsReadUseCase, markConversationsAsReadUseCase, markConversationAsUnreadUseCase, markConversationsAsUnreadUseCase, getNotificationsCountsUseCase, getMessagesAfterUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
