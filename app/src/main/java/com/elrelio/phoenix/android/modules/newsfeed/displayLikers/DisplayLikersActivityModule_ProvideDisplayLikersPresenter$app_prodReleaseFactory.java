/*
 * Supplies the likers screen's presenter for Dagger from DisplayLikersActivityModule. The factory
 * holds the module and one provider per dependency. Each get() reads every provider and passes the
 * values to the static helper, which calls the module and rejects a null result. create() is a
 * shortcut for the constructor, and the helper can also be called directly with ready instances.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetLikesFromOneNewsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the DisplayLikersContract.Presenter binding of DisplayLikersActivityModule.
 */
public final class DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory implements Factory<DisplayLikersContract.Presenter> {
  public final DisplayLikersActivityModule module;

  public final Provider<GetLikesFromOneNewsUseCase> getLikesFromOneNewsUseCaseProvider;

  public final Provider<DisplayLikersContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory(
      DisplayLikersActivityModule module,
      Provider<GetLikesFromOneNewsUseCase> getLikesFromOneNewsUseCaseProvider,
      Provider<DisplayLikersContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getLikesFromOneNewsUseCaseProvider = getLikesFromOneNewsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayLikersContract.Presenter get() {
    // Providers are read on each call, so whether the use case, router, analytics manager and
    // logger are shared depends on those providers, not on this class.
    return provideDisplayLikersPresenter$app_prodRelease(
        module,
        getLikesFromOneNewsUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory create(
      DisplayLikersActivityModule module,
      Provider<GetLikesFromOneNewsUseCase> getLikesFromOneNewsUseCaseProvider,
      Provider<DisplayLikersContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new DisplayLikersActivityModule_ProvideDisplayLikersPresenter$app_prodReleaseFactory(
        module,
        getLikesFromOneNewsUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Arguments go to the module method in this order: use case, router, analytics manager, logger.
   */
  public static DisplayLikersContract.Presenter provideDisplayLikersPresenter$app_prodRelease(
      DisplayLikersActivityModule instance,
      GetLikesFromOneNewsUseCase getLikesFromOneNewsUseCase,
      DisplayLikersContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the injected field never receives a null presenter.
    return Preconditions.checkNotNull(
        instance.provideDisplayLikersPresenter$app_prodRelease(
            getLikesFromOneNewsUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
