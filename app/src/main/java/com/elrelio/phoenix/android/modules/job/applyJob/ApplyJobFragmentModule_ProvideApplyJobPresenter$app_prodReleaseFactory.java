/*
 * Supplies the apply-job presenter on request. The constructor and create only store the module
 * and seven dependency providers, and no dependency is fetched until get runs. get resolves each
 * provider and passes the results to the static provideApplyJobPresenter$app_prodRelease. That
 * method calls the module's method of the same name and rejects a null result. Nothing is cached
 * here, so each get asks the module again.
 */
package com.elrelio.phoenix.android.modules.job.applyJob;

import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory
    implements Factory<ApplyJobContract.Presenter> {
  /**
   * Module whose own provider method builds the presenter; it is reused on every get call.
   */
  public final ApplyJobFragmentModule module;

  /**
   * Providers for the presenter's dependencies. Each is resolved only inside get, so a lazily
   * built dependency is created on the first presenter request rather than when the factory is
   * constructed.
   */
  public final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  public final Provider<PostApplyJobOfferUseCase> postApplyJobOfferUseCaseProvider;

  public final Provider<FollowCompanyUseCase> followCompanyUseCaseProvider;

  public final Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

  public final Provider<ApplyJobContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory(
      ApplyJobFragmentModule module,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<PostApplyJobOfferUseCase> postApplyJobOfferUseCaseProvider,
      Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
      Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider,
      Provider<ApplyJobContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.postApplyJobOfferUseCaseProvider = postApplyJobOfferUseCaseProvider;
    this.followCompanyUseCaseProvider = followCompanyUseCaseProvider;
    this.getCompanyInformationUseCaseProvider = getCompanyInformationUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in declaration
   * order. A provider that fails throws here, before the module is called.
   */
  @Override
  public ApplyJobContract.Presenter get() {
    return provideApplyJobPresenter$app_prodRelease(
        module,
        getUserDetailsUseCaseProvider.get(),
        postApplyJobOfferUseCaseProvider.get(),
        followCompanyUseCaseProvider.get(),
        getCompanyInformationUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Equivalent to the constructor, for callers that wire the graph through a static entry point.
   */
  public static ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory create(
          ApplyJobFragmentModule module,
          Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
          Provider<PostApplyJobOfferUseCase> postApplyJobOfferUseCaseProvider,
          Provider<FollowCompanyUseCase> followCompanyUseCaseProvider,
          Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider,
          Provider<ApplyJobContract.Router> routerProvider,
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<Logger> loggerProvider) {
    return new ApplyJobFragmentModule_ProvideApplyJobPresenter$app_prodReleaseFactory(
        module,
        getUserDetailsUseCaseProvider,
        postApplyJobOfferUseCaseProvider,
        followCompanyUseCaseProvider,
        getCompanyInformationUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Usable without a factory instance, by a caller that already holds the resolved dependencies.
   */
  public static ApplyJobContract.Presenter provideApplyJobPresenter$app_prodRelease(
      ApplyJobFragmentModule module,
      GetUserDetailsUseCase getUserDetailsUseCase,
      PostApplyJobOfferUseCase postApplyJobOfferUseCase,
      FollowCompanyUseCase followCompanyUseCase,
      GetCompanyInformationUseCase getCompanyInformationUseCase,
      ApplyJobContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    ApplyJobContract.Presenter presenter = module.provideApplyJobPresenter$app_prodRelease(
        getUserDetailsUseCase,
        postApplyJobOfferUseCase,
        followCompanyUseCase,
        getCompanyInformationUseCase,
        router,
        analyticsManager,
        logger);
    // Guarantees that callers of get never receive null. A null presenter from the module throws a
    // NullPointerException with this message instead of reaching a fragment's mPresenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
