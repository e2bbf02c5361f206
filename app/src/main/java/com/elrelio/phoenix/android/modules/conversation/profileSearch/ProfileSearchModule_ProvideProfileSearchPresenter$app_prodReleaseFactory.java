/*
 * Builds ProfileSearchContract.Presenter instances for dependency injection. It holds the module
 * and one provider for each of the six dependencies; each get() resolves all six and passes them
 * to the module's presenter method. The static create and
 * provideProfileSearchPresenter$app_prodRelease let callers build the factory, or call the module
 * method, without an existing instance. A null from the module method becomes an exception instead
 * of being returned.
 */
package com.elrelio.phoenix.android.modules.conversation.profileSearch;

import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrievePaginatedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetContactsSearchUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory implements Factory<ProfileSearchContract.Presenter> {
  /**
   * The module whose provide method actually builds the presenter.
   */
  public final ProfileSearchModule module;

  public final Provider<GetContactsSearchUseCase> getContactsSearchUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  public final Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider;

  public final Provider<ProfileSearchContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The constructor only stores the providers; none of them is called until get().
   */
  public ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory(ProfileSearchModule module,
      Provider<GetContactsSearchUseCase> getContactsSearchUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider,
      Provider<ProfileSearchContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getContactsSearchUseCaseProvider = getContactsSearchUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.retrievePaginatedContactsUseCaseProvider = retrievePaginatedContactsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProfileSearchContract.Presenter get() {
    // Arguments are passed in the module method's parameter order: contact search, conversation
    // from participants, paginated contacts, router, analytics, logger. Each get() calls every
    // provider once and runs the module method again.
    return provideProfileSearchPresenter$app_prodRelease(module, getContactsSearchUseCaseProvider.get(), getConversationFromParticipantsUseCaseProvider.get(), retrievePaginatedContactsUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so callers can build the factory through one static
   * entry point.
   */
  public static ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory create(
      ProfileSearchModule module,
      Provider<GetContactsSearchUseCase> getContactsSearchUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<RetrievePaginatedContactsUseCase> retrievePaginatedContactsUseCaseProvider,
      Provider<ProfileSearchContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new ProfileSearchModule_ProvideProfileSearchPresenter$app_prodReleaseFactory(module, getContactsSearchUseCaseProvider, getConversationFromParticipantsUseCaseProvider, retrievePaginatedContactsUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  public static ProfileSearchContract.Presenter provideProfileSearchPresenter$app_prodRelease(
      ProfileSearchModule instance, GetContactsSearchUseCase getContactsSearchUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      RetrievePaginatedContactsUseCase retrievePaginatedContactsUseCase, ProfileSearchContract.Router router,
      AnalyticsManager analyticsManager, Logger logger) {
    // If the module returns null, checkNotNull throws with this message, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNull(instance.provideProfileSearchPresenter$app_prodRelease(getContactsSearchUseCase, getConversationFromParticipantsUseCase, retrievePaginatedContactsUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
