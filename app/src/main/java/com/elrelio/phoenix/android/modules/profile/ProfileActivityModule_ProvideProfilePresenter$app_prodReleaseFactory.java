/*
 * Builds the profile screen's presenter for Dagger. The factory stores the module plus fourteen
 * providers: a router, twelve use cases, an analytics manager and a logger. Each call to get()
 * asks every provider for an instance, then hands them all to the static provide method, which
 * calls the module's own method and refuses a null result. The class keeps no presenter between
 * calls, so every get() runs the providers and the module method again.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.domain.usecase.SetVisibleToRecruitersUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetResumeUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.NotifyVisitUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory
    implements Factory<ProfileContract.Presenter> {
  /**
   * The module whose method actually builds the presenter; get() dereferences it, so a null module
   * fails there with a NullPointerException rather than at construction.
   */
  public final ProfileActivityModule module;

  /**
   * Resolved on every get() call, like every provider field below; this class adds no caching of
   * its own.
   */
  public final Provider<ProfileContract.Router> routerProvider;

  public final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public final Provider<GetResumeUseCase> getResumeUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<GetSkillsUseCase> getSkillsUseCaseProvider;

  public final Provider<NotifyVisitUseCase> notifyVisitUseCaseProvider;

  public final Provider<SetVisibleToRecruitersUseCase> setVisibleToRecruitersUseCaseProvider;

  public final Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;

  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase>
      getConversationFromParticipantsUseCaseProvider;

  public final Provider<ReportProfileUseCase> reportProfileUseCaseProvider;

  public final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores each argument as given with no checks, so a null provider is only noticed when get()
   * calls it.
   */
  public ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory(
      ProfileActivityModule module,
      Provider<ProfileContract.Router> routerProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetResumeUseCase> getResumeUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<NotifyVisitUseCase> notifyVisitUseCaseProvider,
      Provider<SetVisibleToRecruitersUseCase> setVisibleToRecruitersUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase>
          getConversationFromParticipantsUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getResumeUseCaseProvider = getResumeUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getSkillsUseCaseProvider = getSkillsUseCaseProvider;
    this.notifyVisitUseCaseProvider = notifyVisitUseCaseProvider;
    this.setVisibleToRecruitersUseCaseProvider = setVisibleToRecruitersUseCaseProvider;
    this.acceptDcrUseCaseProvider = acceptDcrUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.reportProfileUseCaseProvider = reportProfileUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Providers are called in declaration order, router first and logger last. If one throws, the
   * ones after it are never called and no presenter is built.
   */
  @Override
  public ProfileContract.Presenter get() {
    // Routing through the static method keeps a single construction path, which can also be called
    // directly with dependencies that are already resolved.
    return provideProfilePresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getProfileUseCaseProvider.get(),
        getResumeUseCaseProvider.get(),
        getAccountUseCaseProvider.get(),
        getSkillsUseCaseProvider.get(),
        notifyVisitUseCaseProvider.get(),
        setVisibleToRecruitersUseCaseProvider.get(),
        acceptDcrUseCaseProvider.get(),
        sendDcrUseCaseProvider.get(),
        getConversationFromParticipantsUseCaseProvider.get(),
        reportProfileUseCaseProvider.get(),
        deleteContactUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static alternative to the constructor. It takes the same fifteen arguments in the same order
   * and does no extra validation.
   */
  public static ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory create(
      ProfileActivityModule module,
      Provider<ProfileContract.Router> routerProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<GetResumeUseCase> getResumeUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<NotifyVisitUseCase> notifyVisitUseCaseProvider,
      Provider<SetVisibleToRecruitersUseCase> setVisibleToRecruitersUseCaseProvider,
      Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider,
      Provider<SendDcrUseCase> sendDcrUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase>
          getConversationFromParticipantsUseCaseProvider,
      Provider<ReportProfileUseCase> reportProfileUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ProfileActivityModule_ProvideProfilePresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getProfileUseCaseProvider,
        getResumeUseCaseProvider,
        getAccountUseCaseProvider,
        getSkillsUseCaseProvider,
        notifyVisitUseCaseProvider,
        setVisibleToRecruitersUseCaseProvider,
        acceptDcrUseCaseProvider,
        sendDcrUseCaseProvider,
        getConversationFromParticipantsUseCaseProvider,
        reportProfileUseCaseProvider,
        deleteContactUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Needs no factory instance, only the module and already resolved dependencies. Every parameter
   * has a distinct type, so passing them to the module method in the wrong order would not
   * compile.
   */
  public static ProfileContract.Presenter provideProfilePresenter$app_prodRelease(
      ProfileActivityModule module,
      ProfileContract.Router router,
      GetProfileUseCase getProfileUseCase,
      GetResumeUseCase getResumeUseCase,
      GetAccountUseCase getAccountUseCase,
      GetSkillsUseCase getSkillsUseCase,
      NotifyVisitUseCase notifyVisitUseCase,
      SetVisibleToRecruitersUseCase setVisibleToRecruitersUseCase,
      AcceptDcrUseCase acceptDcrUseCase,
      SendDcrUseCase sendDcrUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      ReportProfileUseCase reportProfileUseCase,
      DeleteContactUseCase deleteContactUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter$app_prodRelease(
            router,
            getProfileUseCase,
            getResumeUseCase,
            getAccountUseCase,
            getSkillsUseCase,
            notifyVisitUseCase,
            setVisibleToRecruitersUseCase,
            acceptDcrUseCase,
            sendDcrUseCase,
            getConversationFromParticipantsUseCase,
            reportProfileUseCase,
            deleteContactUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
