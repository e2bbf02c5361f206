/*
 * Supplies the visit screen's presenter to Dagger. Each get() call asks every one of the eight
 * providers for an instance and hands them, together with the module, to the module's presenter
 * method. Whether the same instances come back on later calls depends on how those providers are
 * scoped. The static create method only builds the factory, and the static helper can be called
 * directly to run the module method with a null check. A null presenter from the module fails with
 * a NullPointerException carrying the message below instead of reaching the activity.
 */
package com.elrelio.phoenix.android.modules.visit;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetVisitsProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.MarkVisitsAsSeenUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory implements Factory<VisitContract.Presenter> {
  /**
   * The module instance whose provider method does the actual construction; it is passed as the
   * receiver of every call.
   */
  public final VisitActivityModule module;

  public final Provider<VisitContract.Router> routerProvider;

  public final Provider<GetVisitsProfileUseCase> getVisitsProfileUseCaseProvider;

  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase>
      getConversationFromParticipantsUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<MarkVisitsAsSeenUseCase> markVisitsAsSeenUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory(
      VisitActivityModule module,
      Provider<VisitContract.Router> routerProvider,
      Provider<GetVisitsProfileUseCase> getVisitsProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase>
          getConversationFromParticipantsUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<MarkVisitsAsSeenUseCase> markVisitsAsSeenUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getVisitsProfileUseCaseProvider = getVisitsProfileUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider =
        getConversationFromParticipantsUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.markVisitsAsSeenUseCaseProvider = markVisitsAsSeenUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves dependencies on every call, in the same order as the module method's parameters; a
   * new presenter can result each time unless the module or an outer scope caches it.
   */
  @Override
  public VisitContract.Presenter get() {
    return provideVisitPresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getVisitsProfileUseCaseProvider.get(),
        sendDcrUseCaseProvider.get(),
        getConversationFromParticipantsUseCaseProvider.get(),
        getAccountUseCaseProvider.get(),
        markVisitsAsSeenUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static entry point that only wraps its arguments in a new factory without resolving anything.
   */
  public static VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory create(
      VisitActivityModule module,
      Provider<VisitContract.Router> routerProvider,
      Provider<GetVisitsProfileUseCase> getVisitsProfileUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase>
          getConversationFromParticipantsUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<MarkVisitsAsSeenUseCase> markVisitsAsSeenUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new VisitActivityModule_ProvideVisitPresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getVisitsProfileUseCaseProvider,
        sendDcrUseCaseProvider,
        getConversationFromParticipantsUseCaseProvider,
        getAccountUseCaseProvider,
        markVisitsAsSeenUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /** Proxies {@link VisitActivityModule#provideVisitPresenter$app_prodRelease}, rejecting a null result. */
  public static VisitContract.Presenter provideVisitPresenter$app_prodRelease(
      VisitActivityModule instance,
      VisitContract.Router router,
      GetVisitsProfileUseCase getVisitsProfileUseCase,
      SendDcrUseCase sendDcrUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      GetAccountUseCase getAccountUseCase,
      MarkVisitsAsSeenUseCase markVisitsAsSeenUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideVisitPresenter$app_prodRelease(
            router,
            getVisitsProfileUseCase,
            sendDcrUseCase,
            getConversationFromParticipantsUseCase,
            getAccountUseCase,
            markVisitsAsSeenUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
