package com.elrelio.phoenix.android.modules.experience.displayExperience

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
internal class DisplayExperienceActivityModule {

    /**
     * Presenter and router share the PerElrelioView scope, so inside one scope the presenter always
     * receives the same router instance that this module provides below.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayExperiencePresenter(router: DisplayExperienceContract.Router, getExperienceUseCase: GetExperienceUseCase, getAccountUseCase: GetAccountUseCase, analyticsManager: AnalyticsManager, logger: Logger): DisplayExperienceContract.Presenter {
        return DisplayExperiencePresenter(router, getExperienceUseCase, getAccountUseCase, analyticsManager, logger)
    }

    /**
     * The router takes no injected dependencies and is built once per scope.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayExperienceRouter(): DisplayExperienceContract.Router {
        return DisplayExperienceRouter()
    }

}
