/*
 * Supplies the newsfeed presenter and router to Dagger. provideNewsfeedPresenter takes fifteen use
 * cases plus the router, an AnalyticsManager and a Logger, and passes them all to
 * NewsfeedPresenter. The router parameter is filled by provideNewsfeedRouter in this same module.
 * NewsfeedFragment receives the presenter by injection and hands that same instance to its
 * NewsfeedAdapter, so the fragment and the adapter drive one presenter.
 */
package com.elrelio.phoenix.android.modules.newsfeed

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.DeleteNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetCompleteProfilePossibilitiesUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.LikeUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.RemoveCompleteProfilePossibilityUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.ShareNewsUseCase
import com.elrelio.phoenix.android.domain.usecase.newsfeed.UnlikeUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ConfirmSkillUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.ReportProfileUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the newsfeed tab; router and presenter live for one PerElrelioView scope.
 */
@Module
class NewsfeedFragmentModule {

    /**
     * Dagger resolves every parameter from other bindings, and a dependency with no binding in the
     * graph fails the build rather than the running app. The presenter is built once per scope, so
     * any state it keeps between calls is shared by everything that holds it.
     */
    @PerElrelioView
    @Provides
    internal fun provideNewsfeedPresenter(getNewsUseCase: GetNewsUseCase,
                                          likeUseCase: LikeUseCase,
                                          unlikeUseCase: UnlikeUseCase,
                                          reportProfileUseCase: ReportProfileUseCase,
                                          sendDcrUseCase: SendDcrUseCase,
                                          followCompanyUseCase: FollowCompanyUseCase,
                                          unfollowCompanyUseCase: UnfollowCompanyUseCase,
                                          getAccountUseCase: GetAccountUseCase,
                                          removeSuggestedContactUseCase: RemoveSuggestedContactUseCase,
                                          deleteNewsUseCase: DeleteNewsUseCase,
                                          shareNewsUseCase: ShareNewsUseCase,
                                          confirmSkillUseCase: ConfirmSkillUseCase,
                                          getCompleteProfilePossibilitiesUseCase: GetCompleteProfilePossibilitiesUseCase,
                                          removeCompleteProfilePossibilityUseCase: RemoveCompleteProfilePossibilityUseCase,
                                          postSurveyAnswerUseCase: PostSurveyAnswerUseCase,
                                          router: NewsfeedContract.Router,
                                          analyticsManager: AnalyticsManager,
                                          logger: Logger): NewsfeedContract.Presenter {
        // Arguments go in the same order as the parameters above. A new dependency needs a
        // parameter here and a matching slot in the NewsfeedPresenter constructor.
        return NewsfeedPresenter(getNewsUseCase, likeUseCase, unlikeUseCase, reportProfileUseCase,
                sendDcrUseCase, followCompanyUseCase, unfollowCompanyUseCase, getAccountUseCase,
                removeSuggestedContactUseCase, deleteNewsUseCase, shareNewsUseCase, confirmSkillUseCase,
                getCompleteProfilePossibilitiesUseCase, removeCompleteProfilePossibilityUseCase,
                postSurveyAnswerUseCase, router, analyticsManager, logger)
    }

    /**
     * The router takes no dependencies, so it is built with its no-argument constructor. The scope
     * means the presenter created above, and any other injection point in the scope, get this same
     * router.
     */
    @PerElrelioView
    @Provides
    internal fun provideNewsfeedRouter(): NewsfeedContract.Router {
        return NewsfeedRouter()
    }
}
