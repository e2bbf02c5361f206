package com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies presenter and router for applying to a job without a Elrelio account, scoped per view.
 */
@Module
class ApplyWithoutElrelioActivityModule {

    /**
     * Provides presenter.
     *
     * @param router user navigation, see [ApplyWithoutElrelioRouter]
     * @param getJobOfferUseCase use case to fetch a job offer, see [GetJobOfferUseCase]
     * @param bookmarkJobOfferUseCase use case to call to bookmark a job offer, see [BookmarkJobOfferUseCase]
     * @param deleteBookmarkJobOfferUseCase use case to call to delete a bookmark job offer [DeleteBookmarkJobOfferUseCase]
     * @param logger Logger to log info, see [Logger].
     * @param analyticsManager analytics manager which keep track of analytics see [AnalyticsManager].
     *
     * @return [ApplyWithoutElrelioPresenter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideApplyWithoutElrelioPresenter(router: ApplyWithoutElrelioContract.Router,
                                                    getJobOfferUseCase: GetJobOfferUseCase,
                                                    bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
                                                    deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
                                                    logger: Logger,
                                                    analyticsManager: AnalyticsManager): ApplyWithoutElrelioContract.Presenter {
        // Logger precedes analyticsManager here, the reverse of several sibling modules; follow
        // the presenter constructor when editing.
        return ApplyWithoutElrelioPresenter(
            router,
            getJobOfferUseCase,
            bookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase,
            logger,
            analyticsManager
        )
    }

    /**
     * Provides router.
     *
     * @return [ApplyWithoutElrelioRouter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideApplyWithoutElrelioRouter(): ApplyWithoutElrelioContract.Router {
        // Same instance as the router passed to the presenter within this view scope.
        return ApplyWithoutElrelioRouter()
    }
}
