/*
 * Dagger module for the create/edit experience screen. It provides one router and one presenter
 * per PerElrelioView scope. The presenter receives that router, the set, get, update and delete
 * experience use cases, the company and position suggestion use cases, analytics and a logger.
 * JobSuggestionsAdapter later asks this presenter for position suggestions through its filter.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class CreateEditExperienceActivityModule {

    /**
     * One router per PerElrelioView scope, shared by the presenter below.
     */
    @PerElrelioView
    @Provides
    internal fun provideEditExperienceRouter(): CreateEditExperienceContract.Router =
            CreateEditExperienceRouter()

    /**
     * The logger is passed before analyticsManager, the reverse of the parameter list, while the
     * other arguments keep their parameter order; keep this aligned with
     * CreateEditExperiencePresenter's constructor when adding dependencies.
     */
    @PerElrelioView
    @Provides
    internal fun provideEditExperiencePresenter(
            router: CreateEditExperienceContract.Router,
            setExperienceUseCase: SetExperienceUseCase,
            getCompaniesSuggestionUseCase: GetCompaniesSuggestionUseCase,
            getExperienceUseCase: GetExperienceUseCase,
            updateExperienceUseCase: UpdateExperienceUseCase,
            deleteExperienceUseCase: DeleteExperienceUseCase,
            getPositionsSuggestionsUseCase: GetPositionsSuggestionsUseCase,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): CreateEditExperienceContract.Presenter =
            CreateEditExperiencePresenter(
                    router,
                    setExperienceUseCase,
                    getCompaniesSuggestionUseCase,
                    getExperienceUseCase,
                    updateExperienceUseCase,
                    deleteExperienceUseCase,
                    getPositionsSuggestionsUseCase,
                    logger,
                    analyticsManager)

}
