/*
 * Supplies the job home presenter to the dependency graph by passing seven dependencies to
 * JobFragmentModule's provideJobPresenter$app_prodRelease method. The factory holds the module and
 * one Provider per dependency. Each get asks every provider for a value and calls the module
 * again, so any reuse of a presenter depends on how the graph scopes this factory and on the
 * module, not on this class. A null returned by the module is turned into a NullPointerException
 * with a message instead of being passed on. The same creation path is offered statically for
 * callers that already hold the dependencies.
 */
package com.elrelio.phoenix.android.modules.job.homeJob;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory implements Factory<JobContract.Presenter> {
  /**
   * The module instance whose method actually builds the presenter; this class only gathers its
   * arguments.
   */
  public final JobFragmentModule module;

  public final Provider<GetHomeJobInfosUseCase> getHomeJobInfosUseCaseProvider;

  public final Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider;

  public final Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<JobContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created when the factory is
   * built.
   */
  public JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory(JobFragmentModule module,
      Provider<GetHomeJobInfosUseCase> getHomeJobInfosUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<JobContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.getHomeJobInfosUseCaseProvider = getHomeJobInfosUseCaseProvider;
    this.bookmarkJobOfferUseCaseProvider = bookmarkJobOfferUseCaseProvider;
    this.deleteBookmarkJobOfferUseCaseProvider = deleteBookmarkJobOfferUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public JobContract.Presenter get() {
    // Providers are resolved at call time in the order of the module method's parameters, and the
    // factory keeps no presenter between calls.
    return provideJobPresenter$app_prodRelease(module, getHomeJobInfosUseCaseProvider.get(), bookmarkJobOfferUseCaseProvider.get(), deleteBookmarkJobOfferUseCaseProvider.get(), getAccountUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Static creator that only stores its arguments; nothing is resolved until get is called.
   */
  public static JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory create(
      JobFragmentModule module,
      Provider<GetHomeJobInfosUseCase> getHomeJobInfosUseCaseProvider,
      Provider<BookmarkJobOfferUseCase> bookmarkJobOfferUseCaseProvider,
      Provider<DeleteBookmarkJobOfferUseCase> deleteBookmarkJobOfferUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<JobContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider) {
    return new JobFragmentModule_ProvideJobPresenter$app_prodReleaseFactory(module, getHomeJobInfosUseCaseProvider, bookmarkJobOfferUseCaseProvider, deleteBookmarkJobOfferUseCaseProvider, getAccountUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the presenter without a factory
   * instance; the null check applies on this path too.
   */
  public static JobContract.Presenter provideJobPresenter$app_prodRelease(
      JobFragmentModule instance, GetHomeJobInfosUseCase getHomeJobInfosUseCase,
      BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
      DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
      GetAccountUseCase getAccountUseCase, JobContract.Router router,
      AnalyticsManager analyticsManager, Logger logger) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideJobPresenter$app_prodRelease(getHomeJobInfosUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, getAccountUseCase, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
