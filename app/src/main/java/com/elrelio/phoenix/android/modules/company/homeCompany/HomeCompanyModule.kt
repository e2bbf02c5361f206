/*
 * Binds the company home screen's presenter and router to Dagger. The presenter receives four
 * company use cases (top information, follow, unfollow and the home listing), together with the
 * router, logging and analytics. The router is created with no arguments and reaches the presenter
 * through the graph. Both bindings carry @PerElrelioView.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class HomeCompanyModule {

    /**
     * Follow and unfollow arrive as separate use case types. The positional call must keep the
     * same order as CompaniesPresenter's constructor.
     */
    @PerElrelioView
    @Provides
    internal fun provideCompaniesPresenter(
        getCompanyInformationTopUseCase: GetCompanyInformationTopUseCase,
        followCompanyUseCase: FollowCompanyUseCase,
        unfollowCompanyUseCase: UnfollowCompanyUseCase,
        getCompaniesHomeUseCase: GetCompaniesHomeUseCase,
        router: CompaniesContract.Router,
        logger: Logger,
        analyticsManager: AnalyticsManager
    ): CompaniesContract.Presenter = CompaniesPresenter(
        getCompanyInformationTopUseCase,
        followCompanyUseCase,
        unfollowCompanyUseCase,
        getCompaniesHomeUseCase,
        router,
        logger,
        analyticsManager
    )

    @PerElrelioView
    @Provides
    internal fun provideCompaniesRouter(): CompaniesContract.Router = CompaniesRouter()

}
