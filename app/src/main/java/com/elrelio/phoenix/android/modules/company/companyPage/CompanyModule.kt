/*
 * Builds the company page presenter and router for Dagger. provideCompanyPresenter receives the
 * router, the company, job, newsfeed and conversation use cases, and the analytics and logging
 * helpers, then hands them all to CompanyPresenter in one constructor call. Both providers carry
 * the PerElrelioView scope, so within one component of that scope each is created once and reused.
 * The presenter receives the router made by provideCompanyRouter whenever that is the router
 * binding in the graph.
 */
package com.elrelio.phoenix.android.modules.company.companyPage

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyAboutUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.GetUsersReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostReportReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class CompanyModule {

    /**
     * Each parameter needs a binding in the component graph, or Dagger fails at build time. To add
     * a dependency to CompanyPresenter, add it here as a parameter and also in the call below.
     * That call passes arguments by position, so the new argument must sit where the constructor
     * expects it.
     */
    @PerElrelioView
    @Provides
    internal fun provideCompanyPresenter(
            router: CompanyContract.Router,
            getCompanyInformationUseCase: GetCompanyInformationUseCase,
            getCompanyAboutUseCase: GetCompanyAboutUseCase,
            followCompanyUseCase: FollowCompanyUseCase,
            unfollowCompanyUseCase: UnfollowCompanyUseCase,
            bookmarkJobOfferUseCase: BookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase: DeleteBookmarkJobOfferUseCase,
            getCompanyReviewUseCase: GetCompanyReviewUseCase,
            getUsersReviewUseCase: GetUsersReviewUseCase,
            postReportReviewUseCase: PostReportReviewUseCase,
            getCompanyNewsUseCase: GetCompanyNewsUseCase,
            likeUseCase: LikeUseCase,
            unlikeUseCase: UnlikeUseCase,
            shareNewsUseCase: ShareNewsUseCase,
            getConversationFromParticipantsUseCase: GetConversationFromParticipantsUseCase,
            analyticsManager: AnalyticsManager,
            logger: Logger
    ): CompanyContract.Presenter = CompanyPresenter(router, getCompanyInformationUseCase,
            getCompanyAboutUseCase, followCompanyUseCase, unfollowCompanyUseCase, bookmarkJobOfferUseCase,
            deleteBookmarkJobOfferUseCase, getCompanyReviewUseCase, getUsersReviewUseCase,
            postReportReviewUseCase, getCompanyNewsUseCase, likeUseCase, unlikeUseCase, shareNewsUseCase,
            getConversationFromParticipantsUseCase, analyticsManager, logger)

    /**
     * The router is built with no arguments, and the scope makes it one instance shared with the
     * presenter above rather than a fresh copy for each request.
     */
    @PerElrelioView
    @Provides
    internal fun provideCompanyRouter(): CompanyContract.Router = CompanyRouter()
}
