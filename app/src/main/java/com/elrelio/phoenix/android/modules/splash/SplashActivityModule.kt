/*
 * Binds the splash screen's presenter and router, plus a Google Play services availability
 * checker, for Dagger within the PerElrelioView scope. The presenter is built from many account,
 * token, onboarding, advertising-id, launch-reporting and popup use cases, together with
 * analytics, remote config, a CompositeDisposable and a logger. Its router comes from this
 * module's own router provider.
 */
package com.elrelio.phoenix.android.modules.splash

import com.google.android.gms.common.GoogleApiAvailability
import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase
import com.elrelio.phoenix.android.domain.usecase.GetAdvertisingIdUseCase
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase
import com.elrelio.phoenix.android.domain.usecase.ReportThirdLaunchToAppsFlyerUseCase
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.SetAccountLoginTokenUseCase
import com.elrelio.phoenix.android.domain.usecase.migration.ClearFlagshipTokenUseCase
import com.elrelio.phoenix.android.domain.usecase.migration.GetFlagshipTokenUseCase
import com.elrelio.phoenix.android.domain.usecase.notation.ManageNotationPopupUseCase
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase
import com.elrelio.phoenix.android.domain.usecase.register.LoginWithFlagshipUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig
import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class SplashActivityModule {
    /**
     * GoogleApiAvailability.getInstance() returns the library's shared instance, so the scope only
     * fixes which object this view's graph hands out.
     */
    @PerElrelioView
    @Provides
    internal fun provideGoogleApiAvailability(): GoogleApiAvailability {
        return GoogleApiAvailability.getInstance()
    }

    /**
     * Every parameter except router is resolved from bindings outside this module; router comes
     * from provideSplashRouter below.
     */
    @PerElrelioView
    @Provides
    internal fun provideSplashPresenter(router: SplashContract.Router,
                                        getAccountUseCase: GetAccountUseCase,
                                        authenticateUseCase: AuthenticateUseCase,
                                        setAccountLoginTokenUseCase: SetAccountLoginTokenUseCase,
                                        getFlagshipTokenUseCase: GetFlagshipTokenUseCase,
                                        clearFlagshipTokenUseCase: ClearFlagshipTokenUseCase,
                                        loginWithFlagshipUseCase: LoginWithFlagshipUseCase,
                                        createAccountUseCase: CreateAccountUseCase,
                                        getUserPropertiesUseCase: GetUserPropertiesUseCase,
                                        getAdvertisingIdUseCase: GetAdvertisingIdUseCase,
                                        checkHasOnboardingBeenDisplayedUseCase: CheckHasOnboardingBeenDisplayedUseCase,
                                        reportThirdLaunchToAppsFlyerUseCase: ReportThirdLaunchToAppsFlyerUseCase,
                                        manageNotationPopupUseCase: ManageNotationPopupUseCase,
                                        analyticsManager: AnalyticsManager,
                                        remoteConfig: IConfig,
                                        busDisposable: CompositeDisposable,
                                        logger: Logger
    ): SplashContract.Presenter {
        // Arguments are passed in the same order as this method's parameters. A change to
        // SplashPresenter's constructor therefore needs the matching change both here and in the
        // parameter list above.
        return SplashPresenter(
            router,
            getAccountUseCase,
            authenticateUseCase,
            setAccountLoginTokenUseCase,
            getFlagshipTokenUseCase,
            clearFlagshipTokenUseCase,
            loginWithFlagshipUseCase,
            createAccountUseCase,
            getUserPropertiesUseCase,
            getAdvertisingIdUseCase,
            checkHasOnboardingBeenDisplayedUseCase,
            reportThirdLaunchToAppsFlyerUseCase,
            manageNotationPopupUseCase,
            analyticsManager,
            remoteConfig,
            busDisposable,
            logger
        )
    }

    /**
     * The router has no dependencies and is created directly. Because it is scoped, the instance
     * the presenter receives is the same one any other injection point in the same view scope
     * receives.
     */
    @PerElrelioView
    @Provides
    internal fun provideSplashRouter(): SplashContract.Router {
        return SplashRouter()
    }
}
