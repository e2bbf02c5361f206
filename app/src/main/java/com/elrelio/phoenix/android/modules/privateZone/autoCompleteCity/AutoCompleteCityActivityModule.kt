/*
 * Binds the city autocomplete screen's presenter and router for Dagger, with one of each per
 * @PerElrelioView scope. The presenter provider asks Dagger for a Router, and the router provider
 * below supplies it, so within one scope the presenter and any other injection site share one
 * router instance.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
internal class AutoCompleteCityActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideAutoCompleteCityPresenter(router: AutoCompleteCityContract.Router,
                                         fetchGooglePlacesUseCase: FetchGooglePlacesUseCase,
                                         analyticsManager: AnalyticsManager,
                                         logger: Logger): AutoCompleteCityContract.Presenter = AutoCompleteCityPresenter(router, fetchGooglePlacesUseCase, analyticsManager, logger)

    @PerElrelioView
    @Provides
    internal fun provideAutoCompleteCityRouter(): AutoCompleteCityContract.Router = AutoCompleteCityRouter()
}
