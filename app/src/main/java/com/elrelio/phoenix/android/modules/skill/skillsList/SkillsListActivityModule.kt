/*
 * Supplies the skills-list screen's presenter and router to Dagger, both scoped with
 * PerElrelioView so each view scope holds one instance of each. The presenter provider receives
 * the router from the router provider in this same module.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * A module for [SkillsListContract.View].
 *
 * @see SkillsListContract.View
 */
@Module
class SkillsListActivityModule {

    /**
     * Dagger resolves the use case, analytics manager and logger from bindings outside this
     * module, and a missing binding fails the build rather than the run.
     */
    @PerElrelioView
    @Provides
    internal fun provideSkillListPresenter(getSkillsUseCase: GetSkillsUseCase,
                                           router: SkillsListContract.Router,
                                           analyticsManager: AnalyticsManager,
                                           logger: Logger): SkillsListContract.Presenter {
        return SkillsListPresenter(getSkillsUseCase, router, analyticsManager, logger)
    }

    @PerElrelioView
    @Provides
    internal fun provideSkillListRouter(): SkillsListContract.Router {
        return SkillsListRouter()
    }
}
