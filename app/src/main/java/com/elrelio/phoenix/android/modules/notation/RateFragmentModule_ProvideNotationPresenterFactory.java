/*
 * Builds the notation presenter by calling the module's provideNotationPresenter with one value
 * from each of five providers. get() pulls every dependency again on each call and rejects a null
 * result. The static create wraps the providers in a new factory. The static
 * provideNotationPresenter does the same null check for callers that already hold the five values.
 */
package com.elrelio.phoenix.android.modules.notation;

import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateFragmentModule_ProvideNotationPresenterFactory implements Factory<NotationContract.Presenter> {
  /**
   * The module whose provides method builds the presenter; the factory adds no logic of its own.
   */
  public final RateFragmentModule module;
  /**
   * Each provider field is read lazily inside get(), never in the constructor, so dependencies are
   * created only when a presenter is requested.
   */
  public final Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;
  public final Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;
  public final Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;
  public final Provider<NotationContract.Router> routerProvider;
  public final Provider<AnalyticsManager> analyticsProvider;

  public RateFragmentModule_ProvideNotationPresenterFactory(
      RateFragmentModule module, 
      Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider, 
      Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider, 
      Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider, 
      Provider<NotationContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsProvider) {  
    this.module = module;
    this.saveNotationPopupDisplayedUseCaseProvider = saveNotationPopupDisplayedUseCaseProvider;
    this.dontShowNotationPopupUseCaseProvider = dontShowNotationPopupUseCaseProvider;
    this.showNotationPopupLaterUseCaseProvider = showNotationPopupLaterUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotationContract.Presenter get() {
    // On each call, every provider's get() runs once and the module method runs once. Whether a
    // new presenter results each time is decided by the module method and the providers' scopes. A
    // null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNotationPresenter(saveNotationPopupDisplayedUseCaseProvider.get(), dontShowNotationPopupUseCaseProvider.get(), showNotationPopupLaterUseCaseProvider.get(), routerProvider.get(), analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the arguments go to the constructor in the same order.
   */
  public static RateFragmentModule_ProvideNotationPresenterFactory create(
      RateFragmentModule module, 
      Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider, 
      Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider, 
      Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider, 
      Provider<NotationContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsProvider) {
    return new RateFragmentModule_ProvideNotationPresenterFactory(module, saveNotationPopupDisplayedUseCaseProvider, dontShowNotationPopupUseCaseProvider, showNotationPopupLaterUseCaseProvider, routerProvider, analyticsProvider);
  }

  /** Proxies {@link RateFragmentModule#provideNotationPresenter}. */
  public static NotationContract.Presenter provideNotationPresenter(
      RateFragmentModule instance, 
      SaveNotationPopupDisplayedUseCase saveNotationPopupDisplayedUseCase, 
      DontShowNotationPopupUseCase dontShowNotationPopupUseCase, 
      ShowNotationPopupLaterUseCase showNotationPopupLaterUseCase, 
      NotationContract.Router router, 
      AnalyticsManager analyticsManager) {
    // Same null check as get(), but on values the caller has already resolved, so no provider is
    // touched.
    return Preconditions.checkNotNull(
        instance.provideNotationPresenter(saveNotationPopupDisplayedUseCase, dontShowNotationPopupUseCase, showNotationPopupLaterUseCase, router, analyticsManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
