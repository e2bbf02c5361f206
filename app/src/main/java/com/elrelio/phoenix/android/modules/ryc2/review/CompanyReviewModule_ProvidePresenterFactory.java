/*
 * Builds a CompanyReviewContract.Presenter by passing six dependencies to
 * CompanyReviewModule.providePresenter. The constructor or create stores the module and one
 * provider per dependency. Each get() pulls a value from every provider in parameter order and
 * forwards them, with the module, to the static providePresenter, which rejects a null result.
 * Callers that already hold the dependencies can call providePresenter directly and skip the
 * providers.
 */
package com.elrelio.phoenix.android.modules.ryc2.review;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CompanyReviewContract.Presenter binding of CompanyReviewModule.
 */
public final class CompanyReviewModule_ProvidePresenterFactory implements Factory<CompanyReviewContract.Presenter> {
  public final CompanyReviewModule module;

  public final Provider<PostNewReviewUseCase> postNewReviewUseCaseProvider;

  public final Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  /**
   * The router is held as a Provider rather than as a value, so it is only requested when get()
   * builds a presenter.
   */
  public final Provider<CompanyReviewContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers. No dependency is requested until get() runs, so creating the
   * factory builds none of them.
   */
  public CompanyReviewModule_ProvidePresenterFactory(
      CompanyReviewModule module,
      Provider<PostNewReviewUseCase> postNewReviewUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<CompanyReviewContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.postNewReviewUseCaseProvider = postNewReviewUseCaseProvider;
    this.deleteReviewUseCaseProvider = deleteReviewUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CompanyReviewContract.Presenter get() {
    // Every provider is asked once per call, in this order: post, delete, account, router,
    // analytics, logger. If the providers are unscoped, two get() calls give two presenters with
    // separate dependencies. If one provider throws, the providers after it are not asked.
    return providePresenter(
        module,
        postNewReviewUseCaseProvider.get(),
        deleteReviewUseCaseProvider.get(),
        getAccountUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static CompanyReviewModule_ProvidePresenterFactory create(
      CompanyReviewModule module,
      Provider<PostNewReviewUseCase> postNewReviewUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<CompanyReviewContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new CompanyReviewModule_ProvidePresenterFactory(
        module,
        postNewReviewUseCaseProvider,
        deleteReviewUseCaseProvider,
        getAccountUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static CompanyReviewContract.Presenter providePresenter(
      CompanyReviewModule instance,
      PostNewReviewUseCase postNewReviewUseCase,
      DeleteReviewUseCase deleteReviewUseCase,
      GetAccountUseCase getAccountUseCase,
      CompanyReviewContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null presenter from the module throws a NullPointerException with the message below
    // instead of reaching whoever asked for the presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            postNewReviewUseCase,
            deleteReviewUseCase,
            getAccountUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
