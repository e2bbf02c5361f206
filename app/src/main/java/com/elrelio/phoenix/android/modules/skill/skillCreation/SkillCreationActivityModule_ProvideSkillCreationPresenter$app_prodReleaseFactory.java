/*
 * Builds the skill editor's presenter for dependency injection. The factory keeps the module and
 * one provider per dependency. Each get() takes one value from every provider, in parameter order,
 * and passes them to the module's presenter method through the static helper. Nothing is cached
 * here, so every get() calls the module method again. create() only wraps the constructor, and the
 * helper can be called directly with resolved values; it throws a NullPointerException with the
 * given message when the module returns null.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SkillCreationContract.Presenter binding of SkillCreationActivityModule.
 */
public final class SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory implements Factory<SkillCreationContract.Presenter> {
  /**
   * The module instance whose provide method does the construction; the same instance serves every
   * get().
   */
  public final SkillCreationActivityModule module;

  public final Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider;

  public final Provider<GetSkillsUseCase> getSkillsUseCaseProvider;

  public final Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider;

  public final Provider<SkillCreationContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores the module and the six providers; no provider is called until get().
   */
  public SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory(
      SkillCreationActivityModule module,
      Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider,
      Provider<SkillCreationContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getSkillsSuggestionsUseCaseProvider = getSkillsSuggestionsUseCaseProvider;
    this.getSkillsUseCaseProvider = getSkillsUseCaseProvider;
    this.saveSkillsUseCaseProvider = saveSkillsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SkillCreationContract.Presenter get() {
    // Dependencies are resolved on every call, in argument order, so each one's own scoping
    // decides whether the presenter gets a shared or a new instance.
    return provideSkillCreationPresenter$app_prodRelease(
        module,
        getSkillsSuggestionsUseCaseProvider.get(),
        getSkillsUseCaseProvider.get(),
        saveSkillsUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory create(
      SkillCreationActivityModule module,
      Provider<GetSkillsSuggestionsUseCase> getSkillsSuggestionsUseCaseProvider,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<SaveSkillsUseCase> saveSkillsUseCaseProvider,
      Provider<SkillCreationContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new SkillCreationActivityModule_ProvideSkillCreationPresenter$app_prodReleaseFactory(
        module,
        getSkillsSuggestionsUseCaseProvider,
        getSkillsUseCaseProvider,
        saveSkillsUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Receives dependencies that are already resolved, so it can be called without the factory.
   * Preconditions.checkNotNull makes a null from the module fail here, at injection, instead of
   * later in the activity.
   */
  public static SkillCreationContract.Presenter provideSkillCreationPresenter$app_prodRelease(
      SkillCreationActivityModule instance,
      GetSkillsSuggestionsUseCase getSkillsSuggestionsUseCase,
      GetSkillsUseCase getSkillsUseCase,
      SaveSkillsUseCase saveSkillsUseCase,
      SkillCreationContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    return Preconditions.checkNotNull(
        instance.provideSkillCreationPresenter$app_prodRelease(
            getSkillsSuggestionsUseCase,
            getSkillsUseCase,
            saveSkillsUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
