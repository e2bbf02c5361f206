/*
 * Builds the conversation options presenter for dependency injection. The factory holds the module
 * and one Provider for each of five dependencies. get() resolves every provider and passes the
 * values, in the module method's parameter order, to the static helper. That helper calls the
 * module and rejects a null result. create builds a new factory from the same arguments.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationOption;

import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory implements Factory<ConversationOptionContract.Presenter> {
    /**
     * The module's method is what constructs the presenter; this factory only gathers its inputs.
     */
    public final ConversationOptionModule module;

    public final Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

    public final Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

    public final Provider<ConversationOptionContract.Router> routerProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<Logger> loggerProvider;

    /**
     * The constructor stores the providers and resolves none of them, so no dependency is created
     * until get() runs.
     */
    public ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory(ConversationOptionModule module, Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, Provider<ReportProfileUseCase> reportProfileUseCaseProvider, Provider<ConversationOptionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.leaveConversationUseCaseProvider = leaveConversationUseCaseProvider;
        this.reportProfileUseCaseProvider = reportProfileUseCaseProvider;
        this.routerProvider = routerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ConversationOptionContract.Presenter get() {
        // Every get() call resolves each provider again, so whether the presenter's dependencies
        // are shared depends on those providers' scopes.
        return provideConversationOptionPresenter$app_prodRelease(module, leaveConversationUseCaseProvider.get(), reportProfileUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
    }

    /**
     * create only wraps the arguments in a new factory and keeps no cached instance.
     */
    public static ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory create(ConversationOptionModule module, Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, Provider<ReportProfileUseCase> reportProfileUseCaseProvider, Provider<ConversationOptionContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
        return new ConversationOptionModule_ProvideConversationOptionPresenter$app_prodReleaseFactory(module, leaveConversationUseCaseProvider, reportProfileUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
    }

    /** Calls {@link ConversationOptionModule#provideConversationOptionPresenter$app_prodRelease(LeaveConversationUseCase, ReportProfileUseCase, ConversationOptionContract.Router, AnalyticsManager, Logger)} and rejects a null result. */
    public static ConversationOptionContract.Presenter provideConversationOptionPresenter$app_prodRelease(ConversationOptionModule instance, LeaveConversationUseCase leaveConversationUseCase, ReportProfileUseCase reportUseCase, ConversationOptionContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
        // A null from the module fails here with a NullPointerException carrying the message
        // below, not later where the presenter is first used.
        return Preconditions.checkNotNull(
            instance.provideConversationOptionPresenter$app_prodRelease(leaveConversationUseCase, reportUseCase, router, analyticsManager, logger),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
