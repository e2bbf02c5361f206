/*
 * Builds the language-creation presenter for injection. It pulls one instance from each of six
 * providers and passes them to LanguageCreationActivityModule's presenter method. get() and the
 * static create() are the entry points the injection graph uses, and the static provide method can
 * also be called directly with ready dependencies. A null presenter from the module raises an
 * error instead of reaching the activity.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory
        implements Factory<LanguageCreationContract.Presenter> {
  /**
   * Module whose instance method constructs the presenter, kept so that each get() can call it.
   */
  public final LanguageCreationActivityModule module;

  /**
   * Providers are queried on each get(), not at construction, so whether instances are new or
   * shared depends on how each provider is scoped.
   */
  public final Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

  public final Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

  public final Provider<SaveLanguagesUseCase> saveLanguagesUseCaseProvider;

  public final Provider<LanguageCreationContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory(
      LanguageCreationActivityModule module,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider,
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<SaveLanguagesUseCase> saveLanguagesUseCaseProvider,
      Provider<LanguageCreationContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getLanguagesUseCaseProvider = getLanguagesUseCaseProvider;
    this.getUserLanguagesUseCaseProvider = getUserLanguagesUseCaseProvider;
    this.saveLanguagesUseCaseProvider = saveLanguagesUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LanguageCreationContract.Presenter get() {
    // Resolves the six dependencies in the module method's parameter order and passes them
    // straight through.
    return provideLanguageCreationPresenter$app_prodRelease(module,
        getLanguagesUseCaseProvider.get(), getUserLanguagesUseCaseProvider.get(), saveLanguagesUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them.
   */
  public static LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory create(
      LanguageCreationActivityModule module,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider,
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<SaveLanguagesUseCase> saveLanguagesUseCaseProvider,
      Provider<LanguageCreationContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new LanguageCreationActivityModule_ProvideLanguageCreationPresenter$app_prodReleaseFactory(module, getLanguagesUseCaseProvider, getUserLanguagesUseCaseProvider, saveLanguagesUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  public static LanguageCreationContract.Presenter provideLanguageCreationPresenter$app_prodRelease(
      LanguageCreationActivityModule instance, GetLanguagesUseCase getLanguagesUseCase,
      GetUserLanguagesUseCase getUserLanguagesUseCase,
      SaveLanguagesUseCase saveLanguagesUseCase,
      LanguageCreationContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Throws with this message on a null presenter, so injection fails here rather than later
    // inside the activity.
    return Preconditions.checkNotNull(instance.provideLanguageCreationPresenter$app_prodRelease(getLanguagesUseCase, getUserLanguagesUseCase, saveLanguagesUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
