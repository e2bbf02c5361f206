package com.elrelio.phoenix.android.modules.home

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.GetTimeStampUpdateAppUseCase
import com.elrelio.phoenix.android.domain.usecase.SetTimeStampUpdateAppUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.notification.GetNotificationsCountsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig
import dagger.Module
import dagger.Provides

/**
 * Supplies the home presenter and router; both live for one view scope.
 */
@Module
class HomeActivityModule {

    /**
     * Provide presenter for [HomeActivity].
     *
     * @param remoteConfig remote configuration component.
     * @param router [HomeContract.Router].
     * @param setTimeStampUpdateAppUseCase [SetTimeStampUpdateAppUseCase].
     * @param getTimeStampUpdateAppUseCase [GetTimeStampUpdateAppUseCase].
     * @param getAccountUseCase [GetAccountUseCase].
     * @param getNotificationsCountsUseCase [GetNotificationsCountsUseCase].
     * @param analyticsManager Analytics manager which will create new event.
     * @param logger [Logger] which permit to track what happens in the app.
     *
     * @return [HomePresenter].
     */
    @Provides
    @PerElrelioView
    internal fun provideHomePresenter(remoteConfig: IConfig,
                                      router: HomeContract.Router,
                                      setTimeStampUpdateAppUseCase: SetTimeStampUpdateAppUseCase,
                                      getTimeStampUpdateAppUseCase: GetTimeStampUpdateAppUseCase,
                                      getAccountUseCase: GetAccountUseCase,
                                      getNotificationsCountsUseCase: GetNotificationsCountsUseCase,
                                      analyticsManager: AnalyticsManager,
                                      logger: Logger): HomeContract.Presenter {
        // Arguments are passed in the same order as the provider's parameters; keep them aligned
        // with the presenter constructor when adding a dependency.
        return HomePresenter(remoteConfig,
            router,
            setTimeStampUpdateAppUseCase,
            getTimeStampUpdateAppUseCase,
            getAccountUseCase,
            getNotificationsCountsUseCase,
            analyticsManager,
            logger)
    }

    @Provides
    @PerElrelioView
    internal fun provideHomeRouter(): HomeContract.Router {
        // Scoped per view so the presenter and the activity share one router.
        return HomeRouter()
    }
}
