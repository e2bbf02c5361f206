/*
 * A Dagger factory that builds the presenter for the account-deletion flow. It holds the module
 * and ten providers covering deletion, delete reasons, password checking, account lookup, logout,
 * local account removal, recent-search suggestions, routing, analytics and logging. Each get()
 * takes one value from every provider and passes them to the module's
 * provideDeleteAccountPresenter. The static create and provideDeleteAccountPresenter methods let
 * callers build the factory or the presenter directly, and a null presenter from the module causes
 * an exception.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount;

import android.provider.SearchRecentSuggestions;

import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory
    implements Factory<DeleteAccountContract.Presenter> {
  /**
   * The module whose provideDeleteAccountPresenter method builds the presenter; this factory only
   * gathers its inputs.
   */
  public final DeleteAccountActivityModule module;

  public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  public final Provider<GetReasonOfDeleteAccountUseCase> getReasonOfDeleteAccountUseCaseProvider;

  /**
   * Supplies a CheckPasswordUseCase, even though the field name says checkUserPassword.
   */
  public final Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  /**
   * Provides the Android SearchRecentSuggestions helper, which is handed to the presenter with the
   * use cases.
   */
  public final Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider;

  public final Provider<DeleteAccountContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory(
      DeleteAccountActivityModule module,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetReasonOfDeleteAccountUseCase> getReasonOfDeleteAccountUseCaseProvider,
      Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider,
      Provider<DeleteAccountContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getReasonOfDeleteAccountUseCaseProvider = getReasonOfDeleteAccountUseCaseProvider;
    this.checkUserPasswordUseCaseProvider = checkUserPasswordUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.removeAccountUseCaseProvider = removeAccountUseCaseProvider;
    this.searchRecentSuggestionsProvider = searchRecentSuggestionsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeleteAccountContract.Presenter get() {
    // Every provider is asked once per call, in the same order as the module method's parameters,
    // so each new presenter may get new dependencies unless the providers are scoped.
    return provideDeleteAccountPresenter(module, deleteAccountUseCaseProvider.get(), getReasonOfDeleteAccountUseCaseProvider.get(), checkUserPasswordUseCaseProvider.get(), getAccountUseCaseProvider.get(), logoutUseCaseProvider.get(), removeAccountUseCaseProvider.get(), searchRecentSuggestionsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * The parameters are positional; because several have similar Provider types, swapping two of
   * them would pass the wrong dependency without any error.
   */
  public static DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory create(
      DeleteAccountActivityModule module,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetReasonOfDeleteAccountUseCase> getReasonOfDeleteAccountUseCaseProvider,
      Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider,
      Provider<DeleteAccountContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DeleteAccountActivityModule_ProvideDeleteAccountPresenterFactory(module, deleteAccountUseCaseProvider, getReasonOfDeleteAccountUseCaseProvider, checkUserPasswordUseCaseProvider, getAccountUseCaseProvider, logoutUseCaseProvider, removeAccountUseCaseProvider, searchRecentSuggestionsProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * The short parameter names match the use cases in order: deletion, delete reasons, password
   * check, account lookup, logout and account removal.
   */
  public static DeleteAccountContract.Presenter provideDeleteAccountPresenter(
      DeleteAccountActivityModule instance, DeleteAccountUseCase dauc,
      GetReasonOfDeleteAccountUseCase grodauc, CheckPasswordUseCase cpuc, GetAccountUseCase gauc,
      LogoutUseCase luc, RemoveAccountUseCase rauc, SearchRecentSuggestions srs,
      DeleteAccountContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeleteAccountPresenter(dauc, grodauc, cpuc, gauc, luc, rauc, srs, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
