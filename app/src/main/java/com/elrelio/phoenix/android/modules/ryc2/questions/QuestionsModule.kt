/*
 * Supplies the Dagger bindings for the questions screen: a router and a presenter. Both are under
 * the PerElrelioView scope, so one instance of each is shared within that scope. The presenter is
 * built from the two answer use cases, analytics, logging and the router provided here.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class QuestionsModule {

    @Provides
    @PerElrelioView
    fun provideQuestionsRouter(): QuestionsContract.Router {
        return QuestionsRouter()
    }

    @Provides
    @PerElrelioView
    fun providQuestionsPresenter(
        postSurveyAnswerUseCase: PostSurveyAnswerUseCase,
        deleteAnswerUseCase: DeleteAnswerUseCase,
        router: QuestionsContract.Router,
        analyticsManager: AnalyticsManager,
        logger: Logger
    ): QuestionsContract.Presenter {
        return QuestionsPresenter(postSurveyAnswerUseCase, deleteAnswerUseCase, router, analyticsManager, logger)
    }
}
