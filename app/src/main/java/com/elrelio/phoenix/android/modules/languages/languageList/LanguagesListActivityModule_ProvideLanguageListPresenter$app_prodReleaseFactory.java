/*
 * Supplies the languages list presenter to the dependency graph by delegating to
 * LanguagesListActivityModule. It holds providers for the use case, router, analytics manager and
 * logger, resolves all four on every get(), and passes them to the module's method. The static
 * method can also be called directly with values that are already resolved. The module must not
 * return null.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory implements Factory<LanguagesListContract.Presenter> {
  public final LanguagesListActivityModule module;

  public final Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

  public final Provider<LanguagesListContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory(
      LanguagesListActivityModule module,
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<LanguagesListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getUserLanguagesUseCaseProvider = getUserLanguagesUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LanguagesListContract.Presenter get() {
    // Each call pulls values from all four providers and asks the module again. Whether this
    // yields a new presenter depends on those providers and on the module.
    return provideLanguageListPresenter$app_prodRelease(module, getUserLanguagesUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory create(LanguagesListActivityModule module,
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<LanguagesListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new LanguagesListActivityModule_ProvideLanguageListPresenter$app_prodReleaseFactory(module, getUserLanguagesUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  public static LanguagesListContract.Presenter provideLanguageListPresenter$app_prodRelease(
      LanguagesListActivityModule module, GetUserLanguagesUseCase getUserLanguagesUseCase,
      LanguagesListContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    LanguagesListContract.Presenter presenter = module.provideLanguageListPresenter$app_prodRelease(getUserLanguagesUseCase, router, analyticsManager, logger);
    // A null presenter from the module fails here with this message instead of reaching the
    // activity.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
