package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.job.GetAppliedJobOfferUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies presenter and router for the applied job offers list, scoped per view.
 */
@Module
class DisplayAppliedJobOfferListActivityModule {

    /**
     * Provides presenter.
     *
     * @param router user navigation, see [DisplayAppliedJobOfferListRouter]
     * @param getAppliedJobOfferUseCase use case to call to fetch job offers applied, see [GetAppliedJobOfferUseCase]
     * @param logger log info, see [Logger]
     * @param analyticsManager keep track of analytics, see [AnalyticsManager].
     *
     * @return [DisplayAppliedJobOfferListPresenter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayAppliedJobOfferListPresenter(router: DisplayAppliedJobOfferListContract.Router,
                                                            getAppliedJobOfferUseCase: GetAppliedJobOfferUseCase,
                                                            analyticsManager: AnalyticsManager,
                                                            logger: Logger)
    : DisplayAppliedJobOfferListContract.Presenter {
        // Router comes first and analyticsManager precedes logger, matching the provider's
        // parameter order.
        return DisplayAppliedJobOfferListPresenter(router,
                                                   getAppliedJobOfferUseCase,
                                                   analyticsManager,
                logger
        )
    }

    /**
     * Provides router.
     *
     * @return [DisplayAppliedJobOfferListRouter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideDisplayAppliedJobOfferListRouter(): DisplayAppliedJobOfferListContract.Router {
        // Scoped per view so presenter and activity share one router.
        return DisplayAppliedJobOfferListRouter()
    }
}
