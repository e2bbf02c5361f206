/*
 * Wires two presenters into one Dagger module. The first is the private zone presenter, built from
 * get and set private zone information use cases and a positions suggestions use case. The second
 * is the city autocomplete presenter, built on FetchGooglePlacesUseCase. Each presenter takes its
 * own router from this module, matched by its contract's Router type, and all four bindings use
 * the PerElrelioView scope.
 */
package com.elrelio.phoenix.android.modules.privateZone

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.FetchGooglePlacesUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityContract
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityPresenter
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityRouter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class PrivateZoneActivityModule {
    /**
     * The constructor order is router, get-information, positions-suggestions, set-information,
     * analytics, logger. Dagger only checks types, so swapping two use cases in the call would
     * still compile if their types allowed it, and any such change needs care.
     */
    @Provides
    @PerElrelioView
    internal fun providePreferencePresenter(router: PrivateZoneContract.Router,
                                            getPrivateZoneInformationUseCase: GetPrivateZoneInformationUseCase,
                                            getPositionsSuggestionsUseCase: GetPositionsSuggestionsUseCase,
                                            setPrivateZoneInformationUseCase: SetPrivateZoneInformationUseCase,
                                            analyticsManager: AnalyticsManager,
                                            logger: Logger): PrivateZoneContract.Presenter {
        return PrivateZonePresenter(router, getPrivateZoneInformationUseCase,
                getPositionsSuggestionsUseCase, setPrivateZoneInformationUseCase,
                analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    internal fun providePrivateZoneRouter(): PrivateZoneContract.Router = PrivateZoneRouter()

    /**
     * Any component that includes this module also gets the city autocomplete presenter. Its
     * router parameter resolves to the AutoCompleteCityContract router below, not to
     * PrivateZoneRouter.
     */
    @Provides
    @PerElrelioView
    internal fun provideAutoCompleteCityPresenter(router: AutoCompleteCityContract.Router,
                                                  fetchGooglePlacesUseCase: FetchGooglePlacesUseCase,
                                                  analyticsManager: AnalyticsManager,
                                                  logger: Logger): AutoCompleteCityContract.Presenter {
        return AutoCompleteCityPresenter(router, fetchGooglePlacesUseCase, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    internal fun provideAutoCompleteCityRouter(): AutoCompleteCityContract.Router = AutoCompleteCityRouter()
}
