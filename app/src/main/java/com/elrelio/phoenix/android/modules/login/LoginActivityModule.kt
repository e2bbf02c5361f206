/*
 * Dagger module for the login screen. It provides a router and a presenter, both scoped with
 * PerElrelioView, so every injection within one scope gets the same instance of each. The
 * presenter is built from that router plus remote config, the login, authentication and account
 * use cases, the user-properties and onboarding checks, analytics and the logger, all resolved by
 * Dagger from the graph.
 */
package com.elrelio.phoenix.android.modules.login

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase
import com.elrelio.phoenix.android.domain.usecase.LoginUseCase
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountLocalHostUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountTypeUseCase
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountTypeUseCase
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig

import dagger.Module
import dagger.Provides

@Module
class LoginActivityModule {

    /**
     * Scoped, so the router handed to the presenter below is the same object any other class in
     * this scope receives.
     */
    @Provides
    @PerElrelioView
    fun provideLoginRouter(): LoginContract.Router {
        // A new LoginRouter is created only the first time the scope asks for one.
        return LoginRouter()
    }

    /**
     * Dagger fills each parameter from its bindings and reports at compile time any binding it
     * cannot supply; the router parameter is the scoped instance from provideLoginRouter.
     */
    @Provides
    @PerElrelioView
    fun provideLoginPresenter(router: LoginContract.Router,
                              remoteConfig: IConfig,
                              loginUseCase: LoginUseCase,
                              authenticateUseCase: AuthenticateUseCase,
                              createAccountUseCase: CreateAccountUseCase,
                              getAccountTypeUseCase: GetAccountTypeUseCase,
                              getAccountLocalHostUseCase: GetAccountLocalHostUseCase,
                              setAccountTypeUseCase: SetAccountTypeUseCase,
                              getUserPropertiesUseCase: GetUserPropertiesUseCase,
                              checkHasOnboardingBeenDisplayedUseCase: CheckHasOnboardingBeenDisplayedUseCase,
                              analyticsManager: AnalyticsManager,
                              logger: Logger
    ): LoginContract.Presenter {
        // Arguments in the LoginPresenter constructor's order: a Java constructor takes no named
        // arguments.
        return LoginPresenter(router,
            remoteConfig,
            loginUseCase,
            authenticateUseCase,
            createAccountUseCase,
            getAccountTypeUseCase,
            getAccountLocalHostUseCase,
            setAccountTypeUseCase,
            getUserPropertiesUseCase,
            checkHasOnboardingBeenDisplayedUseCase,
            analyticsManager,
            logger)
    }


}
