/*
 * Supplies the last-recruitments presenter through Dagger. The factory keeps the module and four
 * providers, and each get() reads every provider and passes the values to the module's provide
 * method through the static helper. The static create builds a factory from the same arguments.
 * The helper can also be called directly with values that are already resolved. A null presenter
 * from the module fails with a NullPointerException instead of being returned.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments;

import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the LastRecruitmentsContract.Presenter binding of LastRecruitmentsModule.
 */
public final class LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory implements Factory<LastRecruitmentsContract.Presenter> {
  /**
   * Module whose provide method builds the presenter; the helper calls that method on it.
   */
  public final LastRecruitmentsModule module;

  /**
   * Every provider is read again on each get(), so each presenter gets whatever the provider
   * returns at that moment.
   */
  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<LastRecruitmentsContract.Router> routerProvider;

  public final Provider<GetCompanyLastRecruitmentsUseCase> getCompanyLastRecruitmentsUseCaseProvider;

  public LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory(
      LastRecruitmentsModule module,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LastRecruitmentsContract.Router> routerProvider,
      Provider<GetCompanyLastRecruitmentsUseCase> getCompanyLastRecruitmentsUseCaseProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.routerProvider = routerProvider;
    this.getCompanyLastRecruitmentsUseCaseProvider = getCompanyLastRecruitmentsUseCaseProvider;
  }

  @Override
  public LastRecruitmentsContract.Presenter get() {
    // Arguments follow the module method's order: logger, analytics manager, router, use case.
    return provideLastRecruitmentsPresenter$app_prodRelease(
        module,
        loggerProvider.get(),
        analyticsManagerProvider.get(),
        routerProvider.get(),
        getCompanyLastRecruitmentsUseCaseProvider.get());
  }

  public static LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory create(
      LastRecruitmentsModule module,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LastRecruitmentsContract.Router> routerProvider,
      Provider<GetCompanyLastRecruitmentsUseCase> getCompanyLastRecruitmentsUseCaseProvider) {
    return new LastRecruitmentsModule_ProvideLastRecruitmentsPresenter$app_prodReleaseFactory(
        module,
        loggerProvider,
        analyticsManagerProvider,
        routerProvider,
        getCompanyLastRecruitmentsUseCaseProvider);
  }

  /**
   * Static, so callers that already hold the four values can get the presenter without a factory
   * object; a null instance throws when its method is called.
   */
  public static LastRecruitmentsContract.Presenter provideLastRecruitmentsPresenter$app_prodRelease(
      LastRecruitmentsModule instance,
      Logger logger,
      AnalyticsManager analyticsManager,
      LastRecruitmentsContract.Router router,
      GetCompanyLastRecruitmentsUseCase getCompanyLastRecruitmentsUseCase) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideLastRecruitmentsPresenter$app_prodRelease(
            logger,
            analyticsManager,
            router,
            getCompanyLastRecruitmentsUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
