/*
 * Dagger module for the job offer list screen that binds a router and a presenter under the
 * @PerElrelioView scope. The presenter gets the router from this module and the suggestion,
 * bookmark and delete-bookmark use cases from the wider graph.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferSuggestionUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DisplayJobOfferListActivityModule {
    /**
     * The constructor call passes the router first, which is not the order the parameters are
     * declared in, so keep it matched to DisplayJobOfferListPresenter's signature.
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayJobOfferListPresenter(
            getJobOfferSuggestionUseCase: GetJobOfferSuggestionUseCase,
            bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
            router: DisplayJobOfferListContract.Router,
            analyticsManager: AnalyticsManager,
            logger: Logger): DisplayJobOfferListContract.Presenter = DisplayJobOfferListPresenter(router, getJobOfferSuggestionUseCase, bookmarkJobOfferUseCase, deleteBookmarkJobOfferUseCase, analyticsManager, logger)


    /**
     * Scoped, so the presenter and everything else in the view scope share one router.
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayJobOfferListRouter(): DisplayJobOfferListContract.Router {
        return DisplayJobOfferListRouter()
    }
}
