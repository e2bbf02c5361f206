/*
 * Makes the skill creation screen injectable. Dagger builds a router with no arguments and a
 * presenter that combines skill suggestion lookup, reading the current skills and saving them,
 * plus analytics and logging. Both live in the view scope, so the presenter is handed the router
 * that the component caches there. SkillSuggestionsAdapter calls getSkillSuggestion on this
 * presenter type.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSkillsSuggestionsUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetSkillsUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveSkillsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dagger module for skill creation; router and presenter live for one PerElrelioView scope.
 */
@Module
class SkillCreationActivityModule {

    /**
     * One SkillCreationRouter per scope, reused for every injection inside it.
     */
    @Provides
    @PerElrelioView
    internal fun provideSkillCreationRouter(): SkillCreationContract.Router {
        return SkillCreationRouter()
    }

    /**
     * Returns the interface type, so consumers never depend on SkillCreationPresenter directly.
     */
    @Provides
    @PerElrelioView
    internal fun provideSkillCreationPresenter(getSkillsSuggestionsUseCase: GetSkillsSuggestionsUseCase,
                                               getSkillsUseCase: GetSkillsUseCase,
                                               saveSkillsUseCase: SaveSkillsUseCase,
                                               router: SkillCreationContract.Router,
                                               analyticsManager: AnalyticsManager,
                                               logger: Logger): SkillCreationContract.Presenter {
        return SkillCreationPresenter(getSkillsSuggestionsUseCase,
                getSkillsUseCase,
                saveSkillsUseCase,
                router,
                analyticsManager,
                logger)
    }

}
