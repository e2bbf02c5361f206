/*
 * Dagger module that builds the create/edit education screen's router and presenter. The presenter
 * is scoped to PerElrelioView. It receives the router, the Set, Get, Update and Delete education
 * use cases, the school and speciality suggestion use cases, analytics and a logger.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class CreateEditEducationActivityModule {

    /**
     * Unlike the other providers here, this router has no PerElrelioView scope, so each injection
     * point gets its own CreateEditEducationRouter.
     */
    @Provides
    internal fun provideEditEducationRouter(): CreateEditEducationContract.Router =
            CreateEditEducationRouter()

    /**
     * The logger is passed before analyticsManager, the reverse of this method's parameter list,
     * to fit the order CreateEditEducationPresenter's constructor takes them in; keep both lists
     * aligned when adding a dependency.
     */
    @PerElrelioView
    @Provides
    internal fun provideEditEducationPresenter(
            router:CreateEditEducationContract.Router,
            setEducationUseCase: SetEducationUseCase,
            getSchoolsSuggestionUseCase: GetSchoolsSuggestionUseCase,
            getSpecialitiesSuggestionUseCase: GetSpecialitiesSuggestionUseCase,
            getEducationUseCase: GetEducationUseCase,
            updateEducationUseCase: UpdateEducationUseCase,
            deleteEducationUseCase: DeleteEducationUseCase,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): CreateEditEducationContract.Presenter =
            CreateEditEducationPresenter(
                    router,
                    setEducationUseCase,
                    getSchoolsSuggestionUseCase,
                    getSpecialitiesSuggestionUseCase,
                    getEducationUseCase,
                    updateEducationUseCase,
                    deleteEducationUseCase,
                    logger,
                    analyticsManager)

}
