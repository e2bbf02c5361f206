/*
 * Dagger module for the language creation screen that binds a scoped presenter and router. The
 * presenter is built from the use cases that list available languages, read the user's languages
 * and save languages, together with the router, analytics manager and logger. The router comes
 * from this module's own scoped provider, so the presenter and other users of the scope see the
 * same instance.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.profile.GetLanguagesUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveLanguagesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class LanguageCreationActivityModule {
    /**
     * Parameters are forwarded by position in the order they are declared, so keep this call
     * matched to LanguageCreationPresenter's constructor.
     */
    @Provides
    @PerElrelioView
    internal fun provideLanguageCreationPresenter(getLanguagesUseCase: GetLanguagesUseCase,
                                          getUserLanguagesUseCase: GetUserLanguagesUseCase,
                                          saveLanguagesUseCase: SaveLanguagesUseCase,
                                          router: LanguageCreationContract.Router,
                                          analyticsManager: AnalyticsManager,
                                          logger: Logger): LanguageCreationContract.Presenter = LanguageCreationPresenter(getLanguagesUseCase, getUserLanguagesUseCase, saveLanguagesUseCase, router, analyticsManager, logger)

    @PerElrelioView
    @Provides
    internal fun provideLanguageCreationRouter(): LanguageCreationContract.Router {
        return LanguageCreationRouter()
    }
}
