/*
 * Binds the company sector screen to Dagger. The presenter is built from
 * GetCompaniesSectorUseCase, the router, logging and analytics, while the router comes from its
 * own no-argument provider.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesSectorUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class CompanySectorModule {

    /**
     * The parameter is named getCompanySectorUseCase while its type is GetCompaniesSectorUseCase.
     * Dagger matches by type only, so the name plays no part in resolution.
     */
    @PerElrelioView
    @Provides
    internal fun provideCompanySectorPresenter(
        getCompanySectorUseCase: GetCompaniesSectorUseCase,
        router: CompanySectorContract.Router,
        logger: Logger,
        analyticsManager: AnalyticsManager
    ): CompanySectorContract.Presenter = CompanySectorPresenter(
        getCompanySectorUseCase,
        router,
        logger,
        analyticsManager
    )

    @PerElrelioView
    @Provides
    internal fun provideCompanySectorRouter(): CompanySectorContract.Router =
        CompanySectorRouter()

}
