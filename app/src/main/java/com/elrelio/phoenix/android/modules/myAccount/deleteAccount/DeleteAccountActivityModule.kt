/*
 * Builds the objects for the delete-account screen in Dagger. The presenter factory gathers the
 * account, password, reason, logout and removal use cases with search suggestions, analytics and
 * logging, and passes them to DeleteAccountPresenter. The router it receives comes from the second
 * provider in this same module.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount

import android.provider.SearchRecentSuggestions

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

/**
 * Provides the presenter and router for this activity, both scoped to PerElrelioView so one
 * instance is shared within that scope.
 */
@Module
class DeleteAccountActivityModule {
    /**
     * Dagger satisfies the router parameter from provideDeleteAccountRouter below, so within one
     * scope the presenter holds the same router instance that scope provides.
     */
    @PerElrelioView
    @Provides
    fun provideDeleteAccountPresenter(
            deleteAccountUseCase: DeleteAccountUseCase,
            getReasonOfDeleteAccountUseCase: GetReasonOfDeleteAccountUseCase,
            checkUserPasswordUseCase: CheckPasswordUseCase,
            getAccountUseCase: GetAccountUseCase,
            logoutUseCase: LogoutUseCase,
            removeAccountUseCase: RemoveAccountUseCase,
            searchRecentSuggestions: SearchRecentSuggestions,
            router: DeleteAccountContract.Router,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): DeleteAccountContract.Presenter {
        // The arguments are positional and must follow DeleteAccountPresenter's constructor order;
        // several are distinct types, so a swap among them fails to compile rather than misrouting
        // silently.
        return DeleteAccountPresenter(deleteAccountUseCase, getReasonOfDeleteAccountUseCase,
                checkUserPasswordUseCase, getAccountUseCase, logoutUseCase, removeAccountUseCase, searchRecentSuggestions, router, analyticsManager, logger)
    }

    @PerElrelioView
    @Provides
    fun provideDeleteAccountRouter(): DeleteAccountContract.Router {
        // The router takes no constructor dependencies, so a plain instance is enough.
        return DeleteAccountRouter()
    }
}
