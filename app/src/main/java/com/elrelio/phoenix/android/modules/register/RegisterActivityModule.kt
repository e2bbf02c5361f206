/*
 * Supplies the registration flow's presenter and router to Dagger, one of each per @PerElrelioView
 * scope. The presenter gathers use cases for email checks, sign-up, account creation,
 * authentication, user properties, the onboarding check, school, company and position suggestions,
 * phone validation and code validation. It also takes the router, analytics, a logger and an
 * Android Geocoder. The router comes from provideRegisterRouter. Every other dependency, Geocoder
 * included, needs a binding elsewhere in the graph, or Dagger fails at compile time.
 */
package com.elrelio.phoenix.android.modules.register

import android.location.Geocoder

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase
import com.elrelio.phoenix.android.domain.usecase.GetUserPropertiesUseCase
import com.elrelio.phoenix.android.domain.usecase.ValidatePhoneNumberUseCase
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase
import com.elrelio.phoenix.android.domain.usecase.onboarding.CheckHasOnboardingBeenDisplayedUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase
import com.elrelio.phoenix.android.domain.usecase.register.CheckEmailNotTakenUseCase
import com.elrelio.phoenix.android.domain.usecase.register.CodeValidationUseCase
import com.elrelio.phoenix.android.domain.usecase.register.SignupUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
internal class RegisterActivityModule {

    @PerElrelioView
    @Provides
    internal fun provideRegisterPresenter(checkEmailNotTakenUseCase: CheckEmailNotTakenUseCase,
                                 signupUseCase: SignupUseCase,
                                 createAccountUseCase: CreateAccountUseCase,
                                 authenticateUseCase: AuthenticateUseCase,
                                 getUserPropertiesUseCase: GetUserPropertiesUseCase,
                                 checkHasOnboardingBeenDisplayedUseCase: CheckHasOnboardingBeenDisplayedUseCase,
                                 getSchoolsSuggestionUseCase: GetSchoolsSuggestionUseCase,
                                 getCompaniesUseCase: GetCompaniesSuggestionUseCase,
                                 validatePhoneNumberUseCase: ValidatePhoneNumberUseCase,
                                 codeValidationUseCase: CodeValidationUseCase,
                                 getPositionsSuggestionsUseCase: GetPositionsSuggestionsUseCase,
                                 router: RegisterContract.Router,
                                 analyticsManager: AnalyticsManager,
                                 logger: Logger,
                                 geocoder: Geocoder): RegisterContract.Presenter = RegisterPresenter(checkEmailNotTakenUseCase, signupUseCase, createAccountUseCase, authenticateUseCase, getUserPropertiesUseCase, checkHasOnboardingBeenDisplayedUseCase, getSchoolsSuggestionUseCase, getCompaniesUseCase, validatePhoneNumberUseCase, codeValidationUseCase, getPositionsSuggestionsUseCase, router, analyticsManager, logger, geocoder)

    /**
     * Scoped like the presenter, so everything injected within one scope shares this router
     * instance.
     */
    @PerElrelioView
    @Provides
    internal fun provideRegisterRouter(): RegisterContract.Router = RegisterRouter()
}
