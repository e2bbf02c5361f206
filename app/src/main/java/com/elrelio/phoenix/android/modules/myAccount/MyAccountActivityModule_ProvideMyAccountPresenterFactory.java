/*
 * A Dagger factory that builds the account screen's presenter. It keeps the module and four
 * providers, and each get() pulls a fresh value from every provider and passes them to the
 * module's provideMyAccountPresenter. The static create and provideMyAccountPresenter methods let
 * callers build the factory or the presenter directly. A null presenter from the module is turned
 * into an exception instead of being returned.
 */
package com.elrelio.phoenix.android.modules.myAccount;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountActivityModule_ProvideMyAccountPresenterFactory
    implements Factory<MyAccountContract.Presenter> {
  /**
   * The module instance whose provideMyAccountPresenter method actually builds the presenter.
   */
  public final MyAccountActivityModule module;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<MyAccountContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public MyAccountActivityModule_ProvideMyAccountPresenterFactory(
      MyAccountActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<MyAccountContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MyAccountContract.Presenter get() {
    // Calls every provider's get() each time, so whether the use case, router, analytics and
    // logger are shared depends on how those providers are scoped.
    return provideMyAccountPresenter(module, getAccountUseCaseProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static MyAccountActivityModule_ProvideMyAccountPresenterFactory create(
      MyAccountActivityModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<MyAccountContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new MyAccountActivityModule_ProvideMyAccountPresenterFactory(module, getAccountUseCaseProvider, routerProvider, analyticsManagerProvider, loggerProvider);
  }

  /**
   * The argument order must match the module method's parameters: use case, router, analytics
   * manager, logger.
   */
  public static MyAccountContract.Presenter provideMyAccountPresenter(
      MyAccountActivityModule instance, GetAccountUseCase gauc, MyAccountContract.Router router,
      AnalyticsManager analyticsManager, Logger logger) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMyAccountPresenter(gauc, router, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
