package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetBookmarkedJobOfferUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies presenter and router for the bookmarked job offers list, scoped per view.
 */
@Module
class DisplayBookmarkedJobOfferListActivityModule {

    /**
     * Provides presenter.
     *
     * @param bookmarkedJobOfferUseCase use case to call to fetch all job bookmarked, see [GetBookmarkedJobOfferUseCase]
     * @param deleteBookmarkJobOfferUseCase use case to call to delete a job bookmarked, see [DeleteBookmarkJobOfferUseCase]
     * @param router user navigation, see [DisplayBookmarkedJobOfferListRouter]
     * @param analyticsManager keep track of analytics, see [AnalyticsManager]
     * @param logger logger to log information, see [Logger].
     *
     * @return [DisplayBookmarkedJobOfferListPresenter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayBookmarkedJobOfferListPresenter(bookmarkedJobOfferUseCase: GetBookmarkedJobOfferUseCase,
                                                               deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
                                                               router: DisplayBookmarkedJobOfferListContract.Router,
                                                               analyticsManager: AnalyticsManager,
                                                               logger: Logger)
    : DisplayBookmarkedJobOfferListContract.Presenter {

        // Router moves to the first argument although it is the third parameter of this provider;
        // the presenter constructor fixes this order.
        return DisplayBookmarkedJobOfferListPresenter(router,
                                                      bookmarkedJobOfferUseCase,
            deleteBookmarkJobOfferUseCase,
            analyticsManager,
            logger)
    }


    /**
     * Provides router.
     *
     * @return [DisplayBookmarkedJobOfferListRouter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayBookmarkedJobbOfferListRouter(): DisplayBookmarkedJobOfferListContract.Router {
        // The provider name has a doubled letter, but dagger binds by return type, so renaming it
        // changes nothing for injection.
        return DisplayBookmarkedJobOfferListRouter()
    }
}
