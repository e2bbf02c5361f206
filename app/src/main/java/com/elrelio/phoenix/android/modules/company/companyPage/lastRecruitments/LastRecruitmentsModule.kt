/*
 * Binds the last-recruitments screen to Dagger. The presenter is built from logging, analytics,
 * the router and GetCompanyLastRecruitmentsUseCase, and the router comes from a no-argument
 * provider. Both carry the @PerElrelioView annotation.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.lastRecruitments

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyLastRecruitmentsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class LastRecruitmentsModule {

    /**
     * Arguments go to the constructor in the same order as the parameters, logger first, and that
     * order must match LastRecruitmentsPresenter's constructor.
     */
    @PerElrelioView
    @Provides
    internal fun provideLastRecruitmentsPresenter(
        logger: Logger,
        analyticsManager: AnalyticsManager,
        router: LastRecruitmentsContract.Router,
        getCompanyLastRecruitmentsUseCase: GetCompanyLastRecruitmentsUseCase
    ): LastRecruitmentsContract.Presenter = LastRecruitmentsPresenter(
        logger,
        analyticsManager,
        router,
        getCompanyLastRecruitmentsUseCase
    )

    @PerElrelioView
    @Provides
    internal fun provideLastRecruitmentRouter(): LastRecruitmentsContract.Router =
        LastRecruitmentsRouter()

}
