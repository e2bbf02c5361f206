/*
 * Dagger module that provides the review screen's router and PerElrelioView-scoped presenter. The
 * presenter receives PostReportReviewUseCase, GetCompanyInformationUseCase and
 * GetUserReviewUseCase, along with the router from this module, the analytics manager and the
 * logger. They are passed to the constructor in the same order as the provider's parameters.
 */
package com.elrelio.phoenix.android.modules.review

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetUserReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class ReviewActivityModule {
    @Provides
    @PerElrelioView
    fun provideReviewRouter(): ReviewContract.Router {
        return ReviewRouter()
    }

    @Provides
    @PerElrelioView
    fun provideReviewPresenter(postReportReviewUseCase: PostReportReviewUseCase, getCompanyInformationUseCase: GetCompanyInformationUseCase, getUserReviewUseCase: GetUserReviewUseCase, router: ReviewContract.Router, analyticsManager: AnalyticsManager, logger: Logger): ReviewContract.Presenter {
        return ReviewPresenter(postReportReviewUseCase, getCompanyInformationUseCase, getUserReviewUseCase, router, analyticsManager, logger)
    }
}
