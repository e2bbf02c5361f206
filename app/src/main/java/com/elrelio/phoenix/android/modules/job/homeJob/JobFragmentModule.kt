/*
 * Binds the job home fragment's presenter and router as @PerElrelioView-scoped Dagger providers.
 * The presenter combines home job info loading, bookmark add and delete, and account lookup use
 * cases with the router, analytics manager and logger. Dagger resolves the router argument from
 * provideJobRouter in this module.
 */
package com.elrelio.phoenix.android.modules.job.homeJob

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetHomeJobInfosUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class JobFragmentModule {
    /**
     * Arguments are forwarded by position in the same order they are declared, so a change to
     * JobPresenter's constructor order needs the same change here.
     */
    @PerElrelioView
    @Provides
    internal fun provideJobPresenter(getHomeJobInfosUseCase: GetHomeJobInfosUseCase,
                                     bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
                                     deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
                                     getAccountUseCase: GetAccountUseCase,
                                     router: JobContract.Router,
                                     analyticsManager: AnalyticsManager,
                                     logger: Logger) : JobContract.Presenter = JobPresenter(getHomeJobInfosUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, getAccountUseCase, router, analyticsManager, logger)

    /**
     * One router per view scope, shared with the presenter above.
     */
    @PerElrelioView
    @Provides
    internal fun provideJobRouter() : JobContract.Router {
        return JobRouter()
    }
}
