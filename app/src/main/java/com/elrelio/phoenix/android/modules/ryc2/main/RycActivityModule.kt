/*
 * Dagger module that supplies the rating screen's presenter and router, each scoped with
 * PerElrelioView. Dagger resolves the presenter's dependencies: four use cases, the router,
 * analytics and a logger. Within this module, provideRycRouter provides the RycContract.Router
 * parameter.
 */
package com.elrelio.phoenix.android.modules.ryc2.main

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class RycActivityModule {
    @Provides
    @PerElrelioView
    fun provideRycPresenter(mUpdatePrivacyUseCase: UpdatePrivacyUseCase,
                            mGetRycUseCase: GetRycUseCase,
                            mGetCachedFileUseCase: GetCachedFileUseCase,
                            mHasRycTutoBeenPlayedUseCase: HasRycTutoBeenPlayedUseCase,
                            mRouter: RycContract.Router,
                            mAnalyticsManager: AnalyticsManager,
                            mLogger: Logger): RycContract.Presenter {

        // The arguments are positional, so their order must match RycPresenter's constructor.
        return RycPresenter(mUpdatePrivacyUseCase, mGetRycUseCase, mGetCachedFileUseCase,
                mHasRycTutoBeenPlayedUseCase, mRouter, mAnalyticsManager, mLogger)
    }

    @Provides
    @PerElrelioView
    fun provideRycRouter(): RycContract.Router {
        // RycRouter is built here without any dependencies.
        return RycRouter()
    }
}
