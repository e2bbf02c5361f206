/*
 * Dagger module that binds the refresh service presenter under the PerElrelioView scope. The
 * presenter is built from the news counter use case, the IConfig it reads the polling period from,
 * and the logger.
 */
package com.elrelio.phoenix.android.modules.newsfeed.refreshService

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig
import dagger.Module
import dagger.Provides

@Module
class NewsfeedServiceModule {
    @Provides
    @PerElrelioView
    fun provideNewsfeedServicePresenter(
            getNewsCounterUseCase: GetNewsCounterUseCase,
            config: IConfig,
            logger: Logger): NewsfeedServiceContract.Presenter {
        return NewsfeedServicePresenter(getNewsCounterUseCase, config, logger)
    }
}
