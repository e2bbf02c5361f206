/*
 * Builds the modify-password presenter for dependency injection. The constructor and create only
 * store the module and the nine providers, and nothing is built until get(). Each get() asks every
 * provider once, in constructor order, and passes the values with the module to the static
 * provideModifyPasswordPresenter. That helper calls the module's own method of the same name and
 * turns a null result into a NullPointerException, so get() never returns null.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import android.provider.SearchRecentSuggestions;

import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase;
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory implements Factory<ModifyPasswordContract.Presenter> {
  /**
   * Module whose provideModifyPasswordPresenter does the actual construction; the static helper
   * receives it as its instance argument.
   */
  public final ModifyPasswordActivityModule module;

  public final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public final Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  public final Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider;

  public final Provider<ModifyPasswordContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores references only and checks none of them for null, so a null provider fails later, when
   * get() calls it.
   */
  public ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory(
      ModifyPasswordActivityModule module,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider,
      Provider<ModifyPasswordContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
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
  public ModifyPasswordContract.Presenter get() {
    // Each provider is asked once per call, in the order of the module method's parameters. A
    // provider that throws stops the build before the module is reached. Calling get() twice asks
    // every provider twice.
    return provideModifyPasswordPresenter(module, updatePasswordUseCaseProvider.get(), checkUserPasswordUseCaseProvider.get(), getAccountUseCaseProvider.get(), logoutUseCaseProvider.get(), removeAccountUseCaseProvider.get(), searchRecentSuggestionsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory create(
      ModifyPasswordActivityModule module,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider,
      Provider<CheckPasswordUseCase> checkUserPasswordUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<SearchRecentSuggestions> searchRecentSuggestionsProvider,
      Provider<ModifyPasswordContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new ModifyPasswordActivityModule_ProvideModifyPasswordPresenterFactory(module, updatePasswordUseCaseProvider, checkUserPasswordUseCaseProvider, getAccountUseCaseProvider, logoutUseCaseProvider, removeAccountUseCaseProvider, searchRecentSuggestionsProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Static entry that needs no factory instance, so code that already holds the nine dependencies
   * can build the presenter directly. get() relies on it for the null check.
   */
  public static ModifyPasswordContract.Presenter provideModifyPasswordPresenter(
      ModifyPasswordActivityModule instance, UpdatePasswordUseCase updatePasswordUseCase,
      CheckPasswordUseCase checkUserPasswordUseCase, GetAccountUseCase getAccountUseCase,
      LogoutUseCase logoutUseCase, RemoveAccountUseCase removeAccountUseCase,
      SearchRecentSuggestions searchRecentSuggestions, ModifyPasswordContract.Router router,
      AnalyticsManager analyticsManager, Logger logger) {
    // Arguments reach the module method in declaration order. A null return throws a
    // NullPointerException with this message instead of handing null to whoever injects the
    // presenter.
    return Preconditions.checkNotNull(instance.provideModifyPasswordPresenter(updatePasswordUseCase, checkUserPasswordUseCase, getAccountUseCase, logoutUseCase, removeAccountUseCase, searchRecentSuggestions, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
