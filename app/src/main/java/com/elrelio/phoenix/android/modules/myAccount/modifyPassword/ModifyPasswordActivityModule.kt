/*
 * Supplies the modify-password screen's router and presenter to Dagger. The router is built with
 * no dependencies. The presenter binding takes that same scoped router, plus the use cases, the
 * search-suggestion store, analytics and the logger. So the presenter and any other class that
 * injects the router share one instance.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword

import android.provider.SearchRecentSuggestions

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

/**
 * Dagger bindings for the modify-password screen; both objects are scoped with PerElrelioView, so
 * one instance is shared for the life of that scope.
 */
@Module
class ModifyPasswordActivityModule {

    /**
     * Returns the concrete router behind the contract interface, so callers depend only on
     * ModifyPasswordContract.Router.
     */
    @Provides
    @PerElrelioView
    fun provideModifyPasswordRouter(): ModifyPasswordContract.Router {
        return ModifyPasswordRouter()
    }

    @Provides
    @PerElrelioView
    fun provideModifyPasswordPresenter(updatePasswordUseCase: UpdatePasswordUseCase,
                                       checkUserPasswordUseCase: CheckPasswordUseCase,
                                       getAccountUseCase: GetAccountUseCase,
                                       logoutUseCase: LogoutUseCase,
                                       removeAccountUseCase: RemoveAccountUseCase,
                                       searchRecentSuggestions: SearchRecentSuggestions,
                                       router: ModifyPasswordContract.Router,
                                       analyticsManager: AnalyticsManager,
                                       logger: Logger): ModifyPasswordContract.Presenter {
        // Arguments are positional and must follow the presenter constructor's order. The router
        // passed here is the instance made by provideModifyPasswordRouter within the same scope.
        return ModifyPasswordPresenter(updatePasswordUseCase,
                checkUserPasswordUseCase,
                getAccountUseCase,
                logoutUseCase,
                removeAccountUseCase,
                searchRecentSuggestions,
                router,
                analyticsManager,
                logger)
    }
}
