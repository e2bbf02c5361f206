/*
 * Dagger module that provides one screen's presenter and router. The presenter is built from the
 * router, a use case that returns all experiences, the analytics manager and the logger. Dagger
 * fills the presenter's router parameter from the router provider below.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
internal class DisplayOtherMemberExperienceActivityModule {

    /**
     * The router argument comes from the provider below. Both are PerElrelioView, so each scope
     * holds one presenter and one router.
     */
    @PerElrelioView
    @Provides
    internal fun provideDisplayOtherMemberExperiencePresenter(router: DisplayOtherMemberExperienceContract.Router, getAllExperiencesUseCase: GetAllExperiencesUseCase, analyticsManager: AnalyticsManager, logger: Logger): DisplayOtherMemberExperienceContract.Presenter {
        return DisplayOtherMemberExperiencePresenter(router, getAllExperiencesUseCase, analyticsManager, logger)
    }
    @PerElrelioView
    @Provides
    internal fun provideDisplayOtherMemberExperienceRouter(): DisplayOtherMemberExperienceContract.Router {
        // The router needs no dependencies, so it is built with no arguments.
        return DisplayOtherMemberExperienceRouter()
    }
}
