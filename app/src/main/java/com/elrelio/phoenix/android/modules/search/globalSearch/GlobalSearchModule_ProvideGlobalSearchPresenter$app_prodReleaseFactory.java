/*
 * Builds GlobalSearchContract.Presenter instances by calling the GlobalSearchModule provider
 * method with six dependencies taken from providers. get() asks every provider for a fresh value
 * on each call and passes them in a fixed order: search use case, follow use case, unfollow use
 * case, router, analytics manager, logger. create is a static equivalent of the constructor, and
 * the static provide method can be called directly with already resolved dependencies. A null
 * presenter from the module is rejected rather than returned.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch;

import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory implements Factory<GlobalSearchContract.Presenter> {
  /**
   * Module instance whose provider method builds the presenter.
   */
  public final GlobalSearchModule module;

  public final Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider;

  public final Provider<GlobalSearchContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory(
      GlobalSearchModule module, Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GlobalSearchContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getGlobalSearchUseCaseProvider = getGlobalSearchUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.unfollowCompanyUseCaseProvider = unfollowCompanyUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GlobalSearchContract.Presenter get() {
    // Each call resolves all six providers again, so whether the presenter and its dependencies
    // are shared depends on those providers and the module, not on this factory.
    return provideGlobalSearchPresenter$app_prodRelease(module, getGlobalSearchUseCaseProvider.get(), followCompanyUseCaseProvider.get(), unfollowCompanyUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory create(
      GlobalSearchModule module, Provider<GetGlobalSearchUseCase> getGlobalSearchUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<UnfollowCompanyUseCase> unfollowCompanyUseCaseProvider,
      Provider<GlobalSearchContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new GlobalSearchModule_ProvideGlobalSearchPresenter$app_prodReleaseFactory(module, getGlobalSearchUseCaseProvider, followCompanyUseCaseProvider, unfollowCompanyUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Argument order must match the module method's parameter order, because the values are passed
   * through positionally.
   */
  public static GlobalSearchContract.Presenter provideGlobalSearchPresenter$app_prodRelease(
      GlobalSearchModule instance, GetGlobalSearchUseCase getGlobalSearchUseCase,
      FollowCompanyUseCase followCompanyUseCase, UnfollowCompanyUseCase unfollowCompanyUseCase,
      GlobalSearchContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideGlobalSearchPresenter$app_prodRelease(getGlobalSearchUseCase, followCompanyUseCase, unfollowCompanyUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
