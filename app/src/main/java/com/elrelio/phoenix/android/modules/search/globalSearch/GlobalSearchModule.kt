/*
 * Supplies the global search screen's dependencies to Dagger. It builds a router with no arguments
 * and a presenter from the search and follow/unfollow company use cases, that router, analytics
 * and a logger. Both bindings carry the same view scope, so the presenter receives the same router
 * instance that the component caches for that scope.
 */
package com.elrelio.phoenix.android.modules.search.globalSearch

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetGlobalSearchUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dagger module that builds the global search screen's router and presenter, both scoped to a
 * single PerElrelioView lifetime.
 */
@Module
class GlobalSearchModule {

    /**
     * Scoped binding, so the component creates one GlobalSearchRouter per scope and hands that
     * same object to every consumer, including the presenter below.
     */
    @Provides
    @PerElrelioView
    internal fun provideGlobalSearchRouter(): GlobalSearchContract.Router {
        return GlobalSearchRouter()
    }


    /**
     * Returns the contract interface, so callers depend only on GlobalSearchContract.Presenter.
     */
    @Provides
    @PerElrelioView
    internal fun provideGlobalSearchPresenter(getGlobalSearchUseCase: GetGlobalSearchUseCase,
                                              followCompanyUseCase: FollowCompanyUseCase,
                                              unfollowCompanyUseCase: UnfollowCompanyUseCase,
                                              router: GlobalSearchContract.Router,
                                              analyticsManager: AnalyticsManager,
                                              logger: Logger): GlobalSearchContract.Presenter {
        return GlobalSearchPresenter(getGlobalSearchUseCase,
                followCompanyUseCase,
                unfollowCompanyUseCase,
                router,
                analyticsManager,
                logger)
    }

}
