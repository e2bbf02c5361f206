/*
 * Builds the contacts screen presenter on demand for Dagger. The constructor or create stores the
 * module and nine providers. Each get call then resolves every provider in a fixed order and hands
 * the results to the module's presenter method. The static provide method makes that call and
 * rejects a null result, so both paths share one null check. Nothing is resolved when the factory
 * is built: dependencies are fetched only at get time, and whether they are fresh or shared
 * depends on each provider's own scoping.
 */
package com.elrelio.phoenix.android.modules.contact.contactsFragment;

import com.elrelio.phoenix.android.domain.usecase.GetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.SetSortUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.DeleteContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveContactsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory implements Factory<ContactsFragmentContract.Presenter> {
  /**
   * Module instance whose presenter method does the real construction; it is captured once and
   * reused by every get call.
   */
  public final ContactsFragmentModule module;

  /**
   * Each provider below is held unresolved until get runs, so building this factory never creates
   * the router, use cases, analytics manager or logger.
   */
  public final Provider<ContactsFragmentContract.Router> routerProvider;

  public final Provider<RetrieveContactsUseCase> retrieveContactsUseCaseProvider;

  public final Provider<GetSortUseCase> getSortUseCaseProvider;

  public final Provider<SetSortUseCase> setSortUseCaseProvider;

  public final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory(ContactsFragmentModule module,
      Provider<ContactsFragmentContract.Router> routerProvider,
      Provider<RetrieveContactsUseCase> retrieveContactsUseCaseProvider,
      Provider<GetSortUseCase> getSortUseCaseProvider,
      Provider<SetSortUseCase> setSortUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.retrieveContactsUseCaseProvider = retrieveContactsUseCaseProvider;
    this.getSortUseCaseProvider = getSortUseCaseProvider;
    this.setSortUseCaseProvider = setSortUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ContactsFragmentContract.Presenter get() {
    // Calls get on all nine providers on every invocation, in the same order as the module
    // method's parameters, then delegates; the argument order here must match that signature
    // exactly.
    return provideContactsPresenter$app_prodRelease(module, routerProvider.get(), retrieveContactsUseCaseProvider.get(), getSortUseCaseProvider.get(), setSortUseCaseProvider.get(), deleteContactUseCaseProvider.get(), getConversationFromParticipantsUseCaseProvider.get(), getAccountUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory create(ContactsFragmentModule module,
      Provider<ContactsFragmentContract.Router> routerProvider,
      Provider<RetrieveContactsUseCase> retrieveContactsUseCaseProvider,
      Provider<GetSortUseCase> getSortUseCaseProvider,
      Provider<SetSortUseCase> setSortUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    // Static equivalent of the constructor with the same argument order; it adds no caching, so
    // each call returns a separate factory.
    return new ContactsFragmentModule_ProvideContactsPresenter$app_prodReleaseFactory(module, routerProvider, retrieveContactsUseCaseProvider, getSortUseCaseProvider, setSortUseCaseProvider, deleteContactUseCaseProvider, getConversationFromParticipantsUseCaseProvider, getAccountUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static ContactsFragmentContract.Presenter provideContactsPresenter$app_prodRelease(
      ContactsFragmentModule instance, ContactsFragmentContract.Router router,
      RetrieveContactsUseCase rcuc, GetSortUseCase gsuc, SetSortUseCase ssuc,
      DeleteContactUseCase dcuc, GetConversationFromParticipantsUseCase gcfpuc,
      GetAccountUseCase gauc, AnalyticsManager analyticsManager, Logger logger) {
    // Passes the arguments straight to the module. Through Preconditions.checkNotNull it throws a
    // NullPointerException carrying this message if the module returns null, so callers of get
    // never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideContactsPresenter$app_prodRelease(router, rcuc, gsuc, ssuc, dcuc, gcfpuc, gauc, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
