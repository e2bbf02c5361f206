/*
 * Builds the main RYC screen's presenter for Dagger from the module and seven dependency
 * providers. get takes one value from each provider in a fixed order and passes them to the
 * module's provideRycPresenter, so the presenter receives the use cases, router, analytics and
 * logger that the surrounding component supplies. The static create and provideRycPresenter offer
 * the same construction without holding a factory, and the result is checked for null in one
 * place.
 */
package com.elrelio.phoenix.android.modules.ryc2.main;

import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the RycContract.Presenter binding of RycActivityModule.
 */
public final class RycActivityModule_ProvideRycPresenterFactory implements Factory<RycContract.Presenter> {
  /**
   * The module whose provideRycPresenter method does the actual construction.
   */
  public final RycActivityModule module;

  /**
   * The providers are read only inside get, so the presenter's dependencies are resolved when a
   * presenter is requested, not when this factory is built.
   */
  public final Provider<UpdatePrivacyUseCase> mUpdatePrivacyUseCaseProvider;

  public final Provider<GetRycUseCase> mGetRycUseCaseProvider;

  public final Provider<GetCachedFileUseCase> mGetCachedFileUseCaseProvider;

  public final Provider<HasRycTutoBeenPlayedUseCase> mHasRycTutoBeenPlayedUseCaseProvider;

  public final Provider<RycContract.Router> mRouterProvider;

  public final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public final Provider<Logger> mLoggerProvider;

  public RycActivityModule_ProvideRycPresenterFactory(
      RycActivityModule module,
      Provider<UpdatePrivacyUseCase> mUpdatePrivacyUseCaseProvider,
      Provider<GetRycUseCase> mGetRycUseCaseProvider,
      Provider<GetCachedFileUseCase> mGetCachedFileUseCaseProvider,
      Provider<HasRycTutoBeenPlayedUseCase> mHasRycTutoBeenPlayedUseCaseProvider,
      Provider<RycContract.Router> mRouterProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<Logger> mLoggerProvider) {
    this.module = module;
    this.mUpdatePrivacyUseCaseProvider = mUpdatePrivacyUseCaseProvider;
    this.mGetRycUseCaseProvider = mGetRycUseCaseProvider;
    this.mGetCachedFileUseCaseProvider = mGetCachedFileUseCaseProvider;
    this.mHasRycTutoBeenPlayedUseCaseProvider = mHasRycTutoBeenPlayedUseCaseProvider;
    this.mRouterProvider = mRouterProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  @Override
  public RycContract.Presenter get() {
    // Nothing is cached here: each call asks every provider again and calls the module method
    // again, so instance reuse depends on the providers' scopes and on the module.
    return provideRycPresenter(
        module,
        mUpdatePrivacyUseCaseProvider.get(),
        mGetRycUseCaseProvider.get(),
        mGetCachedFileUseCaseProvider.get(),
        mHasRycTutoBeenPlayedUseCaseProvider.get(),
        mRouterProvider.get(),
        mAnalyticsManagerProvider.get(),
        mLoggerProvider.get());
  }

  /**
   * Only wraps the arguments in a new factory; no provider is called until get runs.
   */
  public static RycActivityModule_ProvideRycPresenterFactory create(
      RycActivityModule module,
      Provider<UpdatePrivacyUseCase> mUpdatePrivacyUseCaseProvider,
      Provider<GetRycUseCase> mGetRycUseCaseProvider,
      Provider<GetCachedFileUseCase> mGetCachedFileUseCaseProvider,
      Provider<HasRycTutoBeenPlayedUseCase> mHasRycTutoBeenPlayedUseCaseProvider,
      Provider<RycContract.Router> mRouterProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<Logger> mLoggerProvider) {
    return new RycActivityModule_ProvideRycPresenterFactory(
        module,
        mUpdatePrivacyUseCaseProvider,
        mGetRycUseCaseProvider,
        mGetCachedFileUseCaseProvider,
        mHasRycTutoBeenPlayedUseCaseProvider,
        mRouterProvider,
        mAnalyticsManagerProvider,
        mLoggerProvider);
  }

  /**
   * Lets callers pass dependencies that are already resolved, bypassing the providers, with the
   * same null check that get uses.
   */
  public static RycContract.Presenter provideRycPresenter(
      RycActivityModule instance,
      UpdatePrivacyUseCase mUpdatePrivacyUseCase,
      GetRycUseCase mGetRycUseCase,
      GetCachedFileUseCase mGetCachedFileUseCase,
      HasRycTutoBeenPlayedUseCase mHasRycTutoBeenPlayedUseCase,
      RycContract.Router mRouter,
      AnalyticsManager mAnalyticsManager,
      Logger mLogger) {
    // If the module returns a null presenter, this throws NullPointerException with the message
    // below instead of letting the null be injected into the activity.
    return Preconditions.checkNotNull(
        instance.provideRycPresenter(
            mUpdatePrivacyUseCase,
            mGetRycUseCase,
            mGetCachedFileUseCase,
            mHasRycTutoBeenPlayedUseCase,
            mRouter,
            mAnalyticsManager,
            mLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
