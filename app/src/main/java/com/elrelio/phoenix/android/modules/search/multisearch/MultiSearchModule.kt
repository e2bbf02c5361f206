/*
 * Wires the multi-search screen for Dagger. It provides a router built with no arguments and a
 * presenter that receives search use cases for jobs, companies and profiles, plus use cases for
 * following companies, bookmarking job offers, looking up conversations, and sending and accepting
 * Dcr. Analytics and logging are passed in as well. Both bindings share the view scope, so the
 * router the presenter gets is the same cached instance that any other consumer in that scope
 * receives.
 */
package com.elrelio.phoenix.android.modules.search.multisearch

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dagger module providing the multi-search router and presenter, one instance of each per
 * PerElrelioView scope.
 */
@Module
class MultiSearchModule {

    /**
     * One MultiSearchRouter per scope, which Dagger reuses for every injection point inside that
     * scope.
     */
    @Provides
    @PerElrelioView
    internal fun provideMultiSearchRouter(): MultiSearchContract.Router {
        return MultiSearchRouter()
    }

    /**
     * Dagger resolves each parameter from bindings reachable by the installing component. A
     * parameter without such a binding makes the component fail to compile.
     */
    @Provides
    @PerElrelioView
    internal fun provideMultiSearchPresenter(router: MultiSearchContract.Router,
                                             getJobsSearchUseCase: GetJobsSearchUseCase,
                                             getCompaniesSearchUseCase: GetCompaniesSearchUseCase,
                                             getProfilesSearchUseCase: GetProfilesSearchUseCase,
                                             followCompanyUseCase: FollowCompanyUseCase,
                                             unfollowCompanyUseCase: UnfollowCompanyUseCase,
                                             bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
                                             deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
                                             getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
                                             sendDcrUseCase: SendDcrUseCase,
                                             acceptDcrUseCase: AcceptDcrUseCase,
                                             analyticsManager: AnalyticsManager,
                                             logger: Logger): MultiSearchContract.Presenter {
        // Arguments are positional and must follow MultiSearchPresenter's constructor order. Here
        // the router comes first, unlike the other modules in this package tree, where it follows
        // the use cases.
        return MultiSearchPresenter(router,
                getJobsSearchUseCase,
                getCompaniesSearchUseCase,
                getProfilesSearchUseCase,
                followCompanyUseCase,
                unfollowCompanyUseCase,
                bookmarkJobOfferUseCase,
                deleteBookmarkJobOfferUseCase,
                getConversationFromParticipantsUseCase,
                sendDcrUseCase,
                acceptDcrUseCase,
                analyticsManager,
                logger)
    }
}
