/*
 * Wires the job offer list screen for Dagger. One method builds the router; the other builds the
 * presenter from four company and bookmark use cases, that router, analytics and logging. Dagger
 * fills the presenter method's arguments by type, so the router it receives comes from the router
 * method.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInternshipsUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyJobsUseCase
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DisplayJobOfferListModule {

    @PerElrelioView
    @Provides
    internal fun provideDisplayJobOfferListRouter(): DisplayJobOfferListContract.Router =
            DisplayJobOfferListRouter()

    /**
     * Dagger matches these parameters by type, but the constructor call is positional. The router
     * comes first here though it is fifth among the parameters, so a change to the presenter's
     * constructor order must be mirrored in this call.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayJobOfferListPresenter(
            getCompanyJobsUseCase: GetCompanyJobsUseCase,
            getCompanyInternshipsUseCase: GetCompanyInternshipsUseCase,
            bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
            router: DisplayJobOfferListContract.Router,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): DisplayJobOfferListContract.Presenter = DisplayJobOfferListPresenter(
            router,
            getCompanyJobsUseCase,
            getCompanyInternshipsUseCase,
            bookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase,
            analyticsManager,
            logger
    )

}
