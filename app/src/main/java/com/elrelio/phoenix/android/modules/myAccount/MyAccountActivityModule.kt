package com.elrelio.phoenix.android.modules.myAccount

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * my account screen Dagger2 module
 */
@Module
class MyAccountActivityModule {



    /**
     * provide an instance of MyAccountRouter (scoped per view)
     */
    @Provides
    @PerElrelioView
    fun provideMyAccountRouter(): MyAccountContract.Router {
        // A new router per view scope; it keeps no state of its own here.
        return MyAccountRouter()
    }

    /**
     * provide an instance of MyAccountPresenter (scoped per view)
     */
    @Provides
    @PerElrelioView
    fun provideMyAccountPresenter(getAccountUseCase: GetAccountUseCase,
                                  router: MyAccountContract.Router,
                                  analyticsManager: AnalyticsManager,
                                  logger: Logger): MyAccountContract.Presenter {
        // The presenter shares the same per-view scope as the router it receives, so both live and
        // die with this screen.
        return MyAccountPresenter(getAccountUseCase, router, analyticsManager, logger)
    }
}
