/*
 * Supplies the rating flow's presenter to the dependency graph. The graph builds the factory
 * through create, with the module and five providers. Each get reads every provider and passes the
 * values, with the module, to the static provideNotationPresenter, which calls the module's method
 * of the same name and refuses a null result. The factory holds no presenter, so each get yields
 * whatever the module returns for that call.
 */
package com.elrelio.phoenix.android.modules.notation;

import com.elrelio.phoenix.android.domain.usecase.notation.DontShowNotationPopupUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.SaveNotationPopupDisplayedUseCase;
import com.elrelio.phoenix.android.domain.usecase.notation.ShowNotationPopupLaterUseCase;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the NotationContract.Presenter binding of HelpFragmentModule.
 */
public final class HelpFragmentModule_ProvideNotationPresenterFactory implements Factory<NotationContract.Presenter> {
  /**
   * Held as given; the same module serves every call to get.
   */
  public final HelpFragmentModule module;

  /**
   * The providers are read only in get, so building the factory creates none of the use cases, the
   * router or the analytics manager.
   */
  public final Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider;

  public final Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider;

  public final Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider;

  public final Provider<NotationContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public HelpFragmentModule_ProvideNotationPresenterFactory(
      HelpFragmentModule module,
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
    // Each provider is read once per call, in the module method's parameter order.
    return provideNotationPresenter(
        module,
        saveNotationPopupDisplayedUseCaseProvider.get(),
        dontShowNotationPopupUseCaseProvider.get(),
        showNotationPopupLaterUseCaseProvider.get(),
        routerProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry that only wraps the constructor, with the same arguments in the same order.
   */
  public static HelpFragmentModule_ProvideNotationPresenterFactory create(
      HelpFragmentModule module,
      Provider<SaveNotationPopupDisplayedUseCase> saveNotationPopupDisplayedUseCaseProvider,
      Provider<DontShowNotationPopupUseCase> dontShowNotationPopupUseCaseProvider,
      Provider<ShowNotationPopupLaterUseCase> showNotationPopupLaterUseCaseProvider,
      Provider<NotationContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new HelpFragmentModule_ProvideNotationPresenterFactory(
        module,
        saveNotationPopupDisplayedUseCaseProvider,
        dontShowNotationPopupUseCaseProvider,
        showNotationPopupLaterUseCaseProvider,
        routerProvider,
        analyticsProvider);
  }

  /**
   * Usable without providers by a caller that already holds the five dependencies. Their types all
   * differ, so a swapped argument fails to compile.
   */
  public static NotationContract.Presenter provideNotationPresenter(
      HelpFragmentModule instance,
      SaveNotationPopupDisplayedUseCase saveNotationPopupDisplayedUseCase,
      DontShowNotationPopupUseCase dontShowNotationPopupUseCase,
      ShowNotationPopupLaterUseCase showNotationPopupLaterUseCase,
      NotationContract.Router router,
      AnalyticsManager analytics) {
    // A null presenter throws a NullPointerException with this message here, rather than failing
    // later when a view first uses it.
    return Preconditions.checkNotNull(
        instance.provideNotationPresenter(
            saveNotationPopupDisplayedUseCase,
            dontShowNotationPopupUseCase,
            showNotationPopupLaterUseCase,
            router,
            analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
