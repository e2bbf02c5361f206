/*
 * Dagger module for the education info display screen: it provides a scoped router and a presenter
 * built from that router, the GetEducation and GetAccount use cases, analytics and a logger.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class DisplayEducationInfoActivityModule {

    /**
     * Router and presenter share the PerElrelioView scope, so the presenter holds the same router
     * the view gets.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayEducationRouter(): DisplayEducationInfoContract.Router =
            DisplayEducationInfoRouter()

    /**
     * Arguments reach DisplayEducationInfoPresenter in parameter order; being
     * PerElrelioView-scoped, the presenter is created once and reused for every injection in that
     * view.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayEducationPresenter(
            router: DisplayEducationInfoContract.Router,
            getEducationUseCase: GetEducationUseCase,
            getAccountUseCase: GetAccountUseCase,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): DisplayEducationInfoContract.Presenter =
            DisplayEducationInfoPresenter(
                    router,
                    getEducationUseCase,
                    getAccountUseCase,
                    analyticsManager,
                    logger)

}
