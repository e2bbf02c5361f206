/*
 * Dagger module that builds the router and presenter for the ActivityDepartment screen, both
 * scoped to PerElrelioView so one instance exists per view scope. The presenter provider gets its
 * router from the provider above. The departments use case, logger and analytics manager come from
 * elsewhere in the graph.
 */
package com.elrelio.phoenix.android.modules.register.activityArea

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView
import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager

import dagger.Module
import dagger.Provides

@Module
class ActivityDepartmentActivityModule {
    @Provides
    @PerElrelioView
    internal fun provideActivityAreaRouter(): ActivityDepartmentContract.Router {
        return ActivityDepartmentRouter()
    }

    @Provides
    @PerElrelioView
    internal fun provideActivityAreaPresenter(getDepartmentsUseCase: GetDepartmentsUseCase, router: ActivityDepartmentContract.Router, logger: Logger, analyticsManager: AnalyticsManager): ActivityDepartmentContract.Presenter {
        return ActivityDepartmentPresenter(getDepartmentsUseCase, router, logger, analyticsManager)
    }
}
