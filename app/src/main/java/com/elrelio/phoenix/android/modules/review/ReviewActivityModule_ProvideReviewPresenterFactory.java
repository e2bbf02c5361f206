/*
 * Dagger Factory that builds the review screen's presenter from the module and six dependency
 * providers. Each get() pulls one value from every provider and passes them to the module's
 * provideReviewPresenter, with nothing cached here, so every call asks the module again. A null
 * return from the module is turned into a NullPointerException carrying the message below.
 */
package com.elrelio.phoenix.android.modules.review;

import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewActivityModule_ProvideReviewPresenterFactory implements Factory<ReviewContract.Presenter> {
  /**
   * Module instance whose provideReviewPresenter does the actual construction.
   */
  public final ReviewActivityModule module;

  public final Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider;

  public final Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider;

  public final Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider;

  public final Provider<ReviewContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public ReviewActivityModule_ProvideReviewPresenterFactory(ReviewActivityModule module, Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider, Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider, Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider, Provider<ReviewContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.postReportReviewUseCaseProvider = postReportReviewUseCaseProvider;
    this.getCompanyInformationUseCaseProvider = getCompanyInformationUseCaseProvider;
    this.getUserReviewUseCaseProvider = getUserReviewUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Calls each provider in argument order, then delegates to the static method so both paths share
   * the null check.
   */
  @Override
  public ReviewContract.Presenter get() {
    return provideReviewPresenter(module, postReportReviewUseCaseProvider.get(), getCompanyInformationUseCaseProvider.get(), getUserReviewUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that just wraps the module and providers; no provider is called until
   * get().
   */
  public static ReviewActivityModule_ProvideReviewPresenterFactory create(ReviewActivityModule module, Provider<PostReportReviewUseCase> postReportReviewUseCaseProvider, Provider<GetCompanyInformationUseCase> getCompanyInformationUseCaseProvider, Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider, Provider<ReviewContract.Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new ReviewActivityModule_ProvideReviewPresenterFactory(module, postReportReviewUseCaseProvider, getCompanyInformationUseCaseProvider, getUserReviewUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; checkNotNull
   * throws when the module returns null.
   */
  public static ReviewContract.Presenter provideReviewPresenter(ReviewActivityModule instance, PostReportReviewUseCase postReportReviewUseCase, GetCompanyInformationUseCase getCompanyInformationUseCase, GetUserReviewUseCase getUserReviewUseCase, ReviewContract.Router router, AnalyticsManager analyticsManager, Logger logger) {
    return Preconditions.checkNotNull(instance.provideReviewPresenter(postReportReviewUseCase, getCompanyInformationUseCase, getUserReviewUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
