/*
 * Dagger module that builds the company review screen's presenter and router, each scoped to one
 * view instance by @PerElrelioView. The presenter provider asks Dagger for a Router, which this
 * module supplies through provideCompanyReviewRouter, so the presenter holds the same scoped
 * router instance.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import dagger.Module
import dagger.Provides

@Module
class CompanyReviewModule {

    @Provides
    @PerElrelioView
    fun providePresenter(postNewReviewUseCase: PostNewReviewUseCase, deleteReviewUseCase: DeleteReviewUseCase,
                         getAccountUseCase: GetAccountUseCase, router: CompanyReviewContract.Router,
                         analyticsManager: AnalyticsManager, logger: Logger): CompanyReviewContract.Presenter {
        return CompanyReviewPresenter(postNewReviewUseCase, deleteReviewUseCase, getAccountUseCase, router, analyticsManager, logger);
    }

    @Provides
    @PerElrelioView
    fun provideCompanyReviewRouter(): CompanyReviewContract.Router {
        // The router takes no dependencies, because it gets the activity from the view passed into
        // each navigation call.
        return CompanyReviewRouter();
    }

}
