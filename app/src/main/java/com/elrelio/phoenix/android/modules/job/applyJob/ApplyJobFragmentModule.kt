package com.elrelio.phoenix.android.modules.job.applyJob

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase
import com.elrelio.phoenix.android.domain.usecase.job.PostApplyJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserDetailsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies the apply job presenter and router for a single view scope.
 */
@Module
class ApplyJobFragmentModule {

    /**
     * Provides presenter.
     *
     * @param getUserDetailsUseCase  use case to call to fetch user's details.
     * @param postApplyJobOfferUseCase use case to call to save a job application.
     * @param followCompanyUseCase use case to call to follow a company.
     * @param getCompanyInformationUseCase use case to call to fetch a company information.
     * @param router user navigation.
     * @param analyticsManager manager to keep track of analytics, see [AnalyticsManager].
     * @param logger logger to log info, see [Logger].
     *
     * @return [ApplyJobPresenter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideApplyJobPresenter(getUserDetailsUseCase: GetUserDetailsUseCase,
                                          postApplyJobOfferUseCase: PostApplyJobOfferUseCase,
                                          followCompanyUseCase: FollowCompanyUseCase,
                                          getCompanyInformationUseCase: GetCompanyInformationUseCase,
                                          router: ApplyJobContract.Router,
                                          analyticsManager: AnalyticsManager,
                                          logger: Logger)
    : ApplyJobContract.Presenter {
        // Argument order matches both this provider and the presenter constructor, with router
        // placed after the four use cases.
        return ApplyJobPresenter(getUserDetailsUseCase,
            postApplyJobOfferUseCase,
            followCompanyUseCase,
            getCompanyInformationUseCase,
            router,
            analyticsManager,
            logger)
    }


    /**
     * Provides router.
     *
     * @return [ApplyJobRouter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideApplyJobRouter(): ApplyJobContract.Router {
        // Scoped per view so the router handed to the presenter is the one the fragment holds.
        return ApplyJobRouter()
    }
}
