/*
 * Dagger module that wires the publication details screen by binding a router and a presenter
 * under the PerElrelioView scope. The presenter is built from eleven use cases plus the router,
 * analytics manager and logger. Dagger resolves each parameter of the presenter provider from
 * other bindings in the graph. The router comes from this module's own provider, so within one
 * scoped component the presenter and any other consumer share a single router instance.
 */
package com.elrelio.phoenix.android.modules.newsfeed.publication

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCommentsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetOneNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.PostCommentUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCommentUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * PublicationDetailsActivityModule - Load dependencies
 */
@Module
class PublicationDetailsActivityModule {
    @Provides
    @PerElrelioView
    internal fun providePublicationPresenter(getAccountUseCase: GetAccountUseCase,
                                             getCommentsUseCase: GetCommentsUseCase,
                                             postCommentUseCase: PostCommentUseCase,
                                             removeCommentUseCase: RemoveCommentUseCase,
                                             likeUseCase: LikeUseCase,
                                             unlikeUseCase: UnlikeUseCase,
                                             reportProfileUseCase: ReportProfileUseCase,
                                             sendDcrUseCase: SendDcrUseCase,
                                             shareNewsUseCase: ShareNewsUseCase,
                                             confirmSkillUseCase: ConfirmSkillUseCase,
                                             getOneNewsUseCase: GetOneNewsUseCase,
                                             router: PublicationDetailsContract.Router,
                                             analyticsManager: AnalyticsManager,
                                             logger: Logger)
            : PublicationDetailsContract.Presenter {
        // The fourteen dependencies are passed by position in the same order as the parameters
        // above, so the presenter constructor's parameter order dictates this call.
        return PublicationDetailsPresenter(getAccountUseCase, getCommentsUseCase, postCommentUseCase,
                removeCommentUseCase, likeUseCase, unlikeUseCase, reportProfileUseCase, sendDcrUseCase,
                shareNewsUseCase, confirmSkillUseCase, getOneNewsUseCase, router, analyticsManager, logger)
    }

    @Provides
    @PerElrelioView
    internal fun providePublicationRouter(): PublicationDetailsContract.Router {
        // Takes no inputs. The scope annotation keeps one router per scoped component, and that is
        // also the router the presenter provider receives.
        return PublicationDetailsRouter()
    }
}
