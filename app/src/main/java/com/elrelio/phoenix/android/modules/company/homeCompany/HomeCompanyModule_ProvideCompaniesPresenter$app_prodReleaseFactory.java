/*
 * Builds a CompaniesContract.Presenter for dependency injection from HomeCompanyModule and seven
 * providers: four company use cases, the router, a logger and an analytics manager. create() or
 * the constructor stores the module and providers. Each get() then resolves every provider at that
 * moment and passes the results to the static helper. The helper calls the module's provides
 * method and rejects a null result. No presenter is cached here, so each get() calls the module
 * method again; whether the instances differ depends on the module and the providers.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory implements Factory<CompaniesContract.Presenter> {
  /**
   * Module whose provideCompaniesPresenter method actually builds the presenter.
   */
  public final HomeCompanyModule module;

  /**
   * Each provider field is read only inside get(), so dependencies are resolved lazily, once per
   * presenter request.
   */
  public final Provider<GetCompanyInformationTopUseCase> getCompanyInformationTopUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

  public final Provider<GetCompaniesHomeUseCase> getCompaniesHomeUseCaseProvider;

  /**
   * Router provider; elsewhere this is typically backed by the router factory in this package.
   */
  public final Provider<CompaniesContract.Router> routerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory(HomeCompanyModule module,
      Provider<GetCompanyInformationTopUseCase> getCompanyInformationTopUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GetCompaniesHomeUseCase> getCompaniesHomeUseCaseProvider,
      Provider<CompaniesContract.Router> routerProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.getCompanyInformationTopUseCaseProvider = getCompanyInformationTopUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.unfollowCompanyUseCaseProvider = unfollowCompanyUseCaseProvider;
    this.getCompaniesHomeUseCaseProvider = getCompaniesHomeUseCaseProvider;
    this.routerProvider = routerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CompaniesContract.Presenter get() {
    // Calls the providers in the same order as the module method's parameters, passing them as
    // fetch results, not as Provider objects.
    return provideCompaniesPresenter$app_prodRelease(module, getCompanyInformationTopUseCaseProvider.get(), followCompanyUseCaseProvider.get(), unfollowCompanyUseCaseProvider.get(), getCompaniesHomeUseCaseProvider.get(), routerProvider.get(), loggerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only stores references and resolves nothing
   * yet.
   */
  public static HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory create(
      HomeCompanyModule module,
      Provider<GetCompanyInformationTopUseCase> getCompanyInformationTopUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GetCompaniesHomeUseCase> getCompaniesHomeUseCaseProvider,
      Provider<CompaniesContract.Router> routerProvider, Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeCompanyModule_ProvideCompaniesPresenter$app_prodReleaseFactory(module, getCompanyInformationTopUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, getCompaniesHomeUseCaseProvider, routerProvider, loggerProvider, analyticsManagerProvider);
  }

  /**
   * Public static so callers that already hold the resolved dependencies can build the presenter
   * without Provider wrappers.
   */
  public static CompaniesContract.Presenter provideCompaniesPresenter$app_prodRelease(
      HomeCompanyModule instance,
      GetCompanyInformationTopUseCase getCompanyInformationTopUseCase,
      FollowCompanyUseCase followCompanyUseCase,
      UnfollowCompanyUseCase unfollowCompanyUseCase,
      GetCompaniesHomeUseCase getCompaniesHomeUseCase, CompaniesContract.Router router,
      Logger logger, AnalyticsManager analyticsManager) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideCompaniesPresenter$app_prodRelease(getCompanyInformationTopUseCase, followCompanyUseCase, unfollowCompanyUseCase, getCompaniesHomeUseCase, router, logger, analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
