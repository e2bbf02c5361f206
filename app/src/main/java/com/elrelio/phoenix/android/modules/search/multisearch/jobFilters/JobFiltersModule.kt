/*
 * Provides the job filters screen's router and presenter within the view scope. The presenter
 * combines contract and experience-level lookups with the jobs search use case. It receives the
 * same scoped router instance that provideJobFiltersRouter yields.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the job filters screen, scoped per PerElrelioView.
 */
@Module
class JobFiltersModule {
    /**
     * Created without arguments, and scoping keeps one instance per view scope.
     */
    @Provides
    @PerElrelioView
    internal fun provideJobFiltersRouter(): JobFiltersContract.Router {
        return JobFiltersRouter()
    }

    /**
     * Every parameter needs a binding reachable from the component installing this module, or
     * Dagger reports a missing binding at compile time.
     */
    @Provides
    @PerElrelioView
    internal fun provideJobFiltersPresenter(getContractsUseCase: GetContractsUseCase,
                                            getExperienceLevelsUseCase: GetExperienceLevelsUseCase,
                                            getJobsSearchUseCase: GetJobsSearchUseCase,
                                            router: JobFiltersContract.Router,
                                            analyticsManager: AnalyticsManager,
                                            logger: Logger): JobFiltersContract.Presenter {
        return JobFiltersPresenter(getContractsUseCase,
                getExperienceLevelsUseCase,
                getJobsSearchUseCase,
                router,
                analyticsManager,
                logger
        )
    }
}
