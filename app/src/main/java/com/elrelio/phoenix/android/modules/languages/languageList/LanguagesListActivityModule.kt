package com.elrelio.phoenix.android.modules.languages.languageList

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.profile.GetUserLanguagesUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

/**
 * Dagger module for the languages list screen; both bindings are scoped with PerElrelioView, so one
 * router and one presenter are shared for the lifetime of that scope.
 */
@Module
class LanguagesListActivityModule {
    @Provides
    @PerElrelioView
    internal fun provideLanguageListRouter(): LanguagesListContract.Router = LanguagesListRouter()

    /**
     * The router parameter is satisfied by provideLanguageListRouter above, so the presenter
     * receives the same scoped router instance.
     */
    @Provides
    @PerElrelioView
    internal fun provideLanguageListPresenter(
        getUserLanguagesUseCase: GetUserLanguagesUseCase,
        router: LanguagesListContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): LanguagesListContract.Presenter =
        LanguagesListPresenter(getUserLanguagesUseCase, router, analyticsManager, logger)
}
