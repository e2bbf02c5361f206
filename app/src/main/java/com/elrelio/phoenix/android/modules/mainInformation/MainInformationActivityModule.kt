/*
 * Dagger module for the main-information screen, supplying a presenter scoped with PerElrelioView
 * that works through the profile, tag-line and account use cases, together with a router,
 * analytics and logging.
 */
package com.elrelio.phoenix.android.modules.mainInformation

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class MainInformationActivityModule {
    /**
     * Builds a fresh MainInformationRouter on each call; nothing here caches it.
     */
    internal fun provideMainInformationRouter(): MainInformationContract.Router =
        MainInformationRouter()

    /**
     * Scoped, so one presenter is shared for the scope's lifetime; the constructor takes the
     * logger before analyticsManager, the reverse of this method's parameter order.
     */
    @Provides
    @PerElrelioView
    internal fun provideMainInformationPresenter(
        router: MainInformationContract.Router,
        getMyProfileUseCase: GetMyProfileUseCase,
        getAllTagLinesUseCase: GetAllTagLinesUseCase,
        setMyProfileUseCase: SetMyProfileUseCase,
        getAccountUseCase: GetAccountUseCase,
        createAccountUseCase: CreateAccountUseCase,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): MainInformationContract.Presenter =
        MainInformationPresenter(
            router,
            getMyProfileUseCase,
            getAllTagLinesUseCase,
            setMyProfileUseCase,
            getAccountUseCase,
            createAccountUseCase,
            logger,
            analyticsManager)
}
