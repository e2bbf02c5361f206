package com.elrelio.phoenix.android.modules.hobbies.createHobbies

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllHobbiesUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetHobbiesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Supplies the hobby creation presenter and its router, both scoped to a single view.
 */
@Module
class CreateHobbiesActivityModule {

    /**
     * Provides presenter.
     *
     * @param router the [CreateHobbiesRouter], called by the presenter to navigate from a screen
     * to another.
     * @param getAllHobbiesUseCase the [GetAllHobbiesUseCase] to call to fetch all hobbies.
     * @param setHobbiesUseCase the [SetHobbiesUseCase] to call to save all hobbies.
     * @param analyticsManager analytics manager.
     * @param logger [Logger] to log info.
     *
     * @return [CreateHobbiesPresenter] .
     */
    @Provides
    @PerElrelioView
    internal fun provideCreateHobbiesPresenter(router: CreateHobbiesContract.Router,
                                               getAllHobbiesUseCase: GetAllHobbiesUseCase,
                                               setHobbiesUseCase: SetHobbiesUseCase,
                                               analyticsManager: AnalyticsManager,
                                               logger: Logger)
    : CreateHobbiesContract.Presenter {

        // Argument order differs from the provider's parameters: logger comes before
        // analyticsManager here, so a swap must follow the presenter's constructor, not this
        // signature.
        return CreateHobbiesPresenter(router,
            getAllHobbiesUseCase,
            setHobbiesUseCase,
            logger,
            analyticsManager)
    }

    /**
     * Provides router.
     *
     * @return [CreateHobbiesRouter], called by the presenter to navigate from a screen
     * to another.
     */
    @Provides
    @PerElrelioView
    internal fun provideCreateHobbiesRouter(): CreateHobbiesContract.Router {
        // Scoped like the presenter, so the router injected into the presenter is the same one the
        // view receives.
        return CreateHobbiesRouter()
    }
}
