/*
 * Supplies the job-filters presenter to Dagger. The constructor only stores the module and six
 * dependency providers. get resolves each provider when it is called and passes the results to the
 * static provide method, which calls the module's own provide method and rejects a null result.
 * create is a static shortcut to the constructor. No dependency is resolved until get runs, so the
 * factory can be built before its providers are asked for values.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory
        implements Factory<JobFiltersContract.Presenter> {
  /**
   * Module whose provide method builds the presenter; the static proxy calls that method on it, so
   * it must be non-null when get runs.
   */
  public final JobFiltersModule module;

  /**
   * Each provider field is read only inside get, and the get calls there follow the parameter
   * order of the module method.
   */
  public final Provider<GetContractsUseCase> getContractsUseCaseProvider;

  public final Provider<GetExperienceLevelsUseCase> getExperienceLevelsUseCaseProvider;

  public final Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider;

  public final Provider<JobFiltersContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory(
      JobFiltersModule module,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetExperienceLevelsUseCase> getExperienceLevelsUseCaseProvider,
      Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider,
      Provider<JobFiltersContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getContractsUseCaseProvider = getContractsUseCaseProvider;
    this.getExperienceLevelsUseCaseProvider = getExperienceLevelsUseCaseProvider;
    this.getJobsSearchUseCaseProvider = getJobsSearchUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public JobFiltersContract.Presenter get() {
    // Every call asks each provider again, so whether the presenter gets shared or new use cases,
    // router, analytics manager and logger depends on how those providers are bound, not on this
    // factory.
    return provideJobFiltersPresenter$app_prodRelease(
        module,
        getContractsUseCaseProvider.get(),
        getExperienceLevelsUseCaseProvider.get(),
        getJobsSearchUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and does nothing else.
   */
  public static JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory create(
      JobFiltersModule module,
      Provider<GetContractsUseCase> getContractsUseCaseProvider,
      Provider<GetExperienceLevelsUseCase> getExperienceLevelsUseCaseProvider,
      Provider<GetJobsSearchUseCase> getJobsSearchUseCaseProvider,
      Provider<JobFiltersContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new JobFiltersModule_ProvideJobFiltersPresenter$app_prodReleaseFactory(
        module,
        getContractsUseCaseProvider,
        getExperienceLevelsUseCaseProvider,
        getJobsSearchUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /** Proxies {@link JobFiltersModule#provideJobFiltersPresenter$app_prodRelease}. */
  public static JobFiltersContract.Presenter provideJobFiltersPresenter$app_prodRelease(
      JobFiltersModule instance,
      GetContractsUseCase getContractsUseCase,
      GetExperienceLevelsUseCase getExperienceLevelsUseCase,
      GetJobsSearchUseCase getJobsSearchUseCase,
      JobFiltersContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // If the module returns null, Preconditions.checkNotNull throws with this message instead of
    // letting a null presenter reach the injection site.
    return Preconditions.checkNotNull(
        instance.provideJobFiltersPresenter$app_prodRelease(
            getContractsUseCase,
            getExperienceLevelsUseCase,
            getJobsSearchUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
