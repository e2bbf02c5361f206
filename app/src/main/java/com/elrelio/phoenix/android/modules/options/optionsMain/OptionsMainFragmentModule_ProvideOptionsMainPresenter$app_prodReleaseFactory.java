/*
 * Builds the options presenter through the fragment module and takes one value from each of the
 * seven providers on every get call. Whether repeated calls share the router, use cases,
 * analytics, logger or suggestion store depends on how those providers are scoped. The static
 * create method builds the factory. The static provide method can also be called directly with
 * ready instances, and it rejects a null result from the module.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import android.provider.SearchRecentSuggestions;

import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory implements Factory<OptionsMainContract.Presenter> {
  public final OptionsMainFragmentModule module;

  public final Provider<OptionsMainContract.Router> routerProvider;

  public final Provider<RemoveAccountUseCase> removeAccountUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<SearchRecentSuggestions> suggestionsProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get runs.
   */
  public OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory(
      OptionsMainFragmentModule module, Provider<OptionsMainContract.Router> routerProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SearchRecentSuggestions> suggestionsProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.removeAccountUseCaseProvider = removeAccountUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.suggestionsProvider = suggestionsProvider;
  }

  @Override
  public OptionsMainContract.Presenter get() {
    // Providers are queried in the module method's parameter order, which puts the remove-account
    // use case before analytics. The presenter constructor takes analytics first, so keep the two
    // orders straight when changing parameters.
    return provideOptionsMainPresenter$app_prodRelease(module, routerProvider.get(), removeAccountUseCaseProvider.get(), analyticsManagerProvider.get(), getAccountUseCaseProvider.get(), logoutUseCaseProvider.get(), loggerProvider.get(), suggestionsProvider.get());
  }

  public static OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory create(
      OptionsMainFragmentModule module, Provider<OptionsMainContract.Router> routerProvider,
      Provider<RemoveAccountUseCase> removeAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SearchRecentSuggestions> suggestionsProvider) {
    // Each create call builds a new factory around the same provider objects.
    return new OptionsMainFragmentModule_ProvideOptionsMainPresenter$app_prodReleaseFactory(module, routerProvider, removeAccountUseCaseProvider, analyticsManagerProvider, getAccountUseCaseProvider, logoutUseCaseProvider, loggerProvider, suggestionsProvider);
  }

  public static OptionsMainContract.Presenter provideOptionsMainPresenter$app_prodRelease(
      OptionsMainFragmentModule instance, OptionsMainContract.Router router,
      RemoveAccountUseCase removeAccountUseCase, AnalyticsManager analyticsManager,
      GetAccountUseCase getAccountUseCase, LogoutUseCase logoutUseCase, Logger logger,
      SearchRecentSuggestions suggestions) {
    // The module decides which implementation is returned and how its arguments are arranged.
    OptionsMainContract.Presenter provided = instance.provideOptionsMainPresenter$app_prodRelease(router, removeAccountUseCase, analyticsManager, getAccountUseCase, logoutUseCase, logger, suggestions);
    // A null from the module throws NullPointerException with this message instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
