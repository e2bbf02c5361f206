/*
 * Builds the skills-list presenter for dependency injection. The factory keeps the module and four
 * providers, and each get() takes one value from every provider, in parameter order, and passes
 * them to the module's presenter method through the static helper. Nothing is cached, so every
 * get() calls the module again. create() only wraps the constructor, and the helper can also be
 * called directly with resolved values; it throws a NullPointerException with the given message if
 * the module returns null.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SkillsListContract.Presenter binding of SkillsListActivityModule.
 */
public final class SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory implements Factory<SkillsListContract.Presenter> {
  public final SkillsListActivityModule module;

  public final Provider<GetSkillsUseCase> getSkillsUseCaseProvider;

  public final Provider<SkillsListContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores the arguments; no provider is called until get().
   */
  public SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory(
      SkillsListActivityModule module,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<SkillsListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getSkillsUseCaseProvider = getSkillsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SkillsListContract.Presenter get() {
    // Dependencies are resolved on every call, so their own scoping decides whether the presenter
    // receives shared or new instances.
    return provideSkillListPresenter$app_prodRelease(
        module,
        getSkillsUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory create(
      SkillsListActivityModule module,
      Provider<GetSkillsUseCase> getSkillsUseCaseProvider,
      Provider<SkillsListContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new SkillsListActivityModule_ProvideSkillListPresenter$app_prodReleaseFactory(
        module,
        getSkillsUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static SkillsListContract.Presenter provideSkillListPresenter$app_prodRelease(
      SkillsListActivityModule instance,
      GetSkillsUseCase getSkillsUseCase,
      SkillsListContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Fails at injection time with a NullPointerException instead of handing a null presenter to
    // SkillsListActivity.
    return Preconditions.checkNotNull(
        instance.provideSkillListPresenter$app_prodRelease(
            getSkillsUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
