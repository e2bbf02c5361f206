/*
 * Wires the first-logged-in onboarding screen. Under one PerElrelioView component, Dagger creates
 * a single FirstLoggedInRouter and a single FirstLoggedInPresenter. That presenter receives the
 * router along with the use case that records the onboarding as displayed, analytics and a logger.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.onboarding.SetOnboardingHasBeenDisplayedUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class FirstLoggedInActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideOnboardingPresenter(setOnboardingHasBeenDisplayedUseCase: SetOnboardingHasBeenDisplayedUseCase,
                                            router: FirstLoggedInContract.Router,
                                            analyticsManager: AnalyticsManager,
                                            logger: Logger): FirstLoggedInContract.Presenter {
        // Argument order mirrors FirstLoggedInPresenter's constructor, with the use case before
        // the router.
        return FirstLoggedInPresenter(setOnboardingHasBeenDisplayedUseCase, router, analyticsManager, logger)
    }

    @PerElrelioView
    @Provides
    internal fun provideOnboardingRouter(): FirstLoggedInContract.Router {
        return FirstLoggedInRouter()
    }

}
