/*
 * Dagger factory that supplies ActivityDepartmentContract.Presenter. It holds the module and four
 * providers. On each get it asks every provider for its value, passes the values to the module's
 * provideActivityAreaPresenter$app_prodRelease and rejects a null result. The static create method
 * builds the factory, and the static provide method lets the presenter be built from
 * already-resolved dependencies without a factory instance.
 */
package com.elrelio.phoenix.android.modules.register.activityArea;

import com.elrelio.phoenix.android.domain.usecase.register.GetDepartmentsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory
        implements Factory<ActivityDepartmentContract.Presenter> {
    /**
     * Module instance whose provider method actually builds the presenter.
     */
    public final ActivityDepartmentActivityModule module;

    public final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;

    public final Provider<ActivityDepartmentContract.Router> routerProvider;

    public final Provider<Logger> loggerProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory(
            final ActivityDepartmentActivityModule module,
            final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider,
            final Provider<ActivityDepartmentContract.Router> routerProvider,
            final Provider<Logger> loggerProvider,
            final Provider<AnalyticsManager> analyticsManagerProvider) {
        this.module = module;
        this.getDepartmentsUseCaseProvider = getDepartmentsUseCaseProvider;
        this.routerProvider = routerProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * The provider values are fetched in parameter order: use case, router, logger, analytics.
     * Whatever scoping the providers apply decides whether each value is new or shared.
     */
    @Override
    public ActivityDepartmentContract.Presenter get() {
        return provideActivityAreaPresenter$app_prodRelease(
                module,
                getDepartmentsUseCaseProvider.get(),
                routerProvider.get(),
                loggerProvider.get(),
                analyticsManagerProvider.get());
    }

    /**
     * Only stores the arguments; no provider is called until get.
     */
    public static ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory create(
            final ActivityDepartmentActivityModule module,
            final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider,
            final Provider<ActivityDepartmentContract.Router> routerProvider,
            final Provider<Logger> loggerProvider,
            final Provider<AnalyticsManager> analyticsManagerProvider) {
        return new ActivityDepartmentActivityModule_ProvideActivityAreaPresenter$app_prodReleaseFactory(
                module,
                getDepartmentsUseCaseProvider,
                routerProvider,
                loggerProvider,
                analyticsManagerProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module method returns null. A presenter provider must therefore always return an object.
     */
    public static ActivityDepartmentContract.Presenter provideActivityAreaPresenter$app_prodRelease(
            final ActivityDepartmentActivityModule instance,
            final GetDepartmentsUseCase getDepartmentsUseCase,
            final ActivityDepartmentContract.Router router,
            final Logger logger,
            final AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNull(
                instance.provideActivityAreaPresenter$app_prodRelease(
                        getDepartmentsUseCase,
                        router,
                        logger,
                        analyticsManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
