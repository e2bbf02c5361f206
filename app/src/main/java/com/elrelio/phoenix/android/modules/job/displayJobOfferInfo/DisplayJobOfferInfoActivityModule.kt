/*
 * Dagger module that gives the job offer detail screen its router and presenter, both under
 * @PerElrelioView so each component built with this module keeps one instance of each. It includes
 * DisplayJobOfferInfoFragmentModule, so the dialog fragment's injector belongs to the same graph.
 * The presenter provider takes the router bound here and gets the use cases, analytics manager and
 * logger from elsewhere in the graph.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferInfo

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.GetMediaUseCase
import com.elrelio.phoenix.android.domain.usecase.job.PostVisitJobOfferUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * With the fragment module included, the dialog's injector is a child of this graph, so the
 * dialog's injected presenter comes from the scoped binding below.
 */
@Module(includes = arrayOf(DisplayJobOfferInfoFragmentModule::class))
class DisplayJobOfferInfoActivityModule {
    @PerElrelioView
    @Provides
    internal fun provideJobOfferRouter(): DisplayJobOfferInfoContract.Router {
        return DisplayJobOfferInfoRouter()
    }

    /**
     * Arguments are passed to the presenter constructor by position, so any change to that
     * constructor's parameter order must be mirrored here; the router argument is the scoped
     * instance from provideJobOfferRouter.
     */
    @PerElrelioView
    @Provides
    internal fun provideJobOfferPresenter(router: DisplayJobOfferInfoContract.Router,
                                          visitJobOfferUseCase: PostVisitJobOfferUseCase,
                                          getJobOfferUseCase: GetJobOfferUseCase,
                                          bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
                                          deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
                                          getMediaUseCase : GetMediaUseCase,
                                          getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
                                          analyticsManager: AnalyticsManager,
                                          logger: Logger) : DisplayJobOfferInfoContract.Presenter = DisplayJobOfferInfoPresenter(
            router,
            visitJobOfferUseCase,
            getJobOfferUseCase,
            bookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase,
            getMediaUseCase,
            getConversationFromParticipantsUseCase,
            analyticsManager,
            logger)
}
