/*
 * Declares Dagger bindings for the main options screen. Its presenter combines the router from
 * this module with account, remove-account and logout use cases, analytics, a logger and the
 * search recent suggestions store.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain

import android.provider.SearchRecentSuggestions

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class OptionsMainFragmentModule {

    /**
     * Dagger matches these parameters by type, so their order here does not matter. The
     * constructor below, however, takes analyticsManager second and removeAccountUseCase third, so
     * keep that order if either signature changes.
     */
    @Provides
    @PerElrelioView
    internal fun provideOptionsMainPresenter(
        router: OptionsMainContract.Router,
        removeAccountUseCase: RemoveAccountUseCase,
        analyticsManager: AnalyticsManager,
        getAccountUseCase: GetAccountUseCase,
        logoutUseCase: LogoutUseCase,
        logger: Logger,
        suggestions: SearchRecentSuggestions
    ): OptionsMainContract.Presenter {
        return OptionsMainPresenter(
            router,
            analyticsManager,
            removeAccountUseCase,
            getAccountUseCase,
            logoutUseCase,
            logger,
            suggestions
        )
    }

    @Provides
    @PerElrelioView
    internal fun provideOptionsMainRouter(): OptionsMainContract.Router = OptionsMainRouter()
}
