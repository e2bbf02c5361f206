/*
 * Dagger module for the publish screen that binds a router and a presenter under the
 * PerElrelioView scope. The presenter provider collects the account, posting, file and media use
 * cases along with this module's scoped router, analytics, the logger and a URI parser, then
 * forwards them all to the presenter constructor.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publish

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase
import com.elrelio.phoenix.android.domain.usecase.files.ResizeImageUseCase
import com.elrelio.phoenix.android.domain.usecase.files.SaveUriToFileUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostNewsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.UriParser
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * PublishActivityModule - Load dependencies
 */
@Module
class PublishActivityModule {
    @Provides
    @PerElrelioView
    internal fun providePublishPresenter(getAccountUseCase: GetAccountUseCase,
                                         postNewsUseCase: PostNewsUseCase,
                                         getCachedFileUseCase: GetCachedFileUseCase,
                                         getFileUriUseCase: GetFileUriUseCase,
                                         saveUriToFileUseCase: SaveUriToFileUseCase,
                                         getMediaUseCase: GetMediaUseCase,
                                         resizeImageUseCase: ResizeImageUseCase,
                                         router: PublishContract.Router,
                                         analyticsManager: AnalyticsManager,
                                         logger: Logger,
                                         uriParser: UriParser)
            : PublishContract.Presenter {
        // All eleven arguments are forwarded by position in the same order as the parameters, so
        // the constructor's order governs this call.
        return PublishPresenter(getAccountUseCase, postNewsUseCase, getCachedFileUseCase, getFileUriUseCase,
                saveUriToFileUseCase, getMediaUseCase, resizeImageUseCase, router, analyticsManager, logger, uriParser)
    }

    @Provides
    @PerElrelioView
    internal fun providePublishRouter(): PublishContract.Router {
        // A router is built only when the scope has none yet; later requests in the same scope
        // reuse it.
        return PublishRouter()
    }
}
