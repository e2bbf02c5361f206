/*
 * Supplies the contacts presenter to dependency injection. It takes each collaborator from its
 * Provider and passes them to ManyContactsFragmentModule, which builds the presenter. The instance
 * method get() resolves all six providers and asks the module for a presenter on every call. The
 * static helper calls the same module method and rejects a null result through
 * Preconditions.checkNotNull. The static create method builds the factory from the module and the
 * providers.
 */
package com.elrelio.phoenix.android.modules.contact.manyContactsFragment;

import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory
    implements Factory<ManyContactsFragmentContract.Presenter> {
  /**
   * The module builds the presenter; this factory only gathers the module's arguments.
   */
  public final ManyContactsFragmentModule module;

  /**
   * Providers are stored rather than resolved, so each dependency is fetched only when get() runs.
   */
  public final Provider<ManyContactsFragmentContract.Router> routerProvider;

  public final Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

  public final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase>
      getConversationFromParticipantsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory(
      ManyContactsFragmentModule module,
      Provider<ManyContactsFragmentContract.Router> routerProvider,
      Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.retrievePaginatedContactsUseCaseProvider = retrievePaginatedContactsUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider =
        getConversationFromParticipantsUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ManyContactsFragmentContract.Presenter get() {
    // The argument order must match the module method's parameters: the router, the three use
    // cases, the analytics manager, then the logger.
    return provideManyContactsPresenter$app_prodRelease(module, routerProvider.get(),
        retrievePaginatedContactsUseCaseProvider.get(), deleteContactUseCaseProvider.get(),
        getConversationFromParticipantsUseCaseProvider.get(), analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory create(
      ManyContactsFragmentModule module,
      Provider<ManyContactsFragmentContract.Router> routerProvider,
      Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new ManyContactsFragmentModule_ProvideManyContactsPresenter$app_prodReleaseFactory(module,
        routerProvider, retrievePaginatedContactsUseCaseProvider, deleteContactUseCaseProvider,
        getConversationFromParticipantsUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Can be called without a factory instance; if the module returns null, it throws
   * NullPointerException with the given message.
   */
  public static ManyContactsFragmentContract.Presenter provideManyContactsPresenter$app_prodRelease(
      ManyContactsFragmentModule instance, ManyContactsFragmentContract.Router router,
      RetrievePaginatedContactsUseCase retrievePaginatedContactsUseCase,
      DeleteContactUseCase deleteContactUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      AnalyticsManager analyticsManager, Logger logger) {
    return Preconditions.checkNotNull(
        instance.provideManyContactsPresenter$app_prodRelease(router,
            retrievePaginatedContactsUseCase, deleteContactUseCase,
            getConversationFromParticipantsUseCase, analyticsManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
