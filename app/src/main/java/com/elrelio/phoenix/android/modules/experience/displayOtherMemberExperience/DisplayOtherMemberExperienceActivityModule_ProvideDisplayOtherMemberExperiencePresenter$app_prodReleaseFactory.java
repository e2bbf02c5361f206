/*
 * Creates the presenter for the other-member experience screen on request. It holds the module
 * plus providers for the router, the use case that fetches all experiences, analytics and the
 * logger. On each get() it asks every provider again and passes the results to the module's
 * presenter method. The static provide method can also be called directly with ready instances,
 * and create only wraps its arguments. A null from the module method becomes a
 * NullPointerException carrying the message below, so callers never receive a null presenter.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllExperiencesUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory
    implements Factory<DisplayOtherMemberExperienceContract.Presenter> {
  public final DisplayOtherMemberExperienceActivityModule module;

  public final Provider<DisplayOtherMemberExperienceContract.Router> routerProvider;

  public final Provider<GetAllExperiencesUseCase> getAllExperiencesUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory(
      DisplayOtherMemberExperienceActivityModule module,
      Provider<DisplayOtherMemberExperienceContract.Router> routerProvider,
      Provider<GetAllExperiencesUseCase> getAllExperiencesUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getAllExperiencesUseCaseProvider = getAllExperiencesUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DisplayOtherMemberExperienceContract.Presenter get() {
    // The providers are queried on every call, so whether the presenter or its parts are shared
    // depends on those providers and the module, not on this class.
    return provideDisplayOtherMemberExperiencePresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getAllExperiencesUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory
      create(
          DisplayOtherMemberExperienceActivityModule module,
          Provider<DisplayOtherMemberExperienceContract.Router> routerProvider,
          Provider<GetAllExperiencesUseCase> getAllExperiencesUseCaseProvider,
          Provider<AnalyticsManager> analyticsManagerProvider,
          Provider<Logger> loggerProvider) {
    return new DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperiencePresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getAllExperiencesUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static DisplayOtherMemberExperienceContract.Presenter provideDisplayOtherMemberExperiencePresenter$app_prodRelease(
      DisplayOtherMemberExperienceActivityModule instance,
      DisplayOtherMemberExperienceContract.Router router,
      GetAllExperiencesUseCase getAllExperiencesUseCase,
      AnalyticsManager analyticManager,
      Logger logger) {
    // checkNotNull throws with this message if the module method returns null, which makes a null
    // presenter fail here rather than later in the activity.
    return Preconditions.checkNotNull(
        instance.provideDisplayOtherMemberExperiencePresenter$app_prodRelease(
            router, getAllExperiencesUseCase, analyticManager, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
