/*
 * Gives Dagger the tutorial presenter, built from the use case, analytics manager and logger taken
 * from the graph. The PerElrelioView scope makes Dagger reuse one presenter within a component of
 * that scope.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

/**
 * Dagger module, for "tutorial" feature
 */
@Module
class TutorialModule {

    @Provides
    @PerElrelioView
    fun provideTutorialPresenter(setRycTutoDisplayedUseCase: SetRycTutoDisplayedUseCase,
                                 analyticsManager: AnalyticsManager,
                                 logger: Logger)
            : TutorialContract.Presenter =
            TutorialPresenter(setRycTutoDisplayedUseCase, analyticsManager, logger)
}
