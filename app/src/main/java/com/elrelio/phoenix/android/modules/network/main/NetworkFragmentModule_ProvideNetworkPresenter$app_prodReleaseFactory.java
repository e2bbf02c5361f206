/*
 * Builds the network presenter on demand. get takes one value from each of four providers (account
 * use case, authenticate use case, analytics manager and logger) and passes them, with the module,
 * to the module's provide method. create is the static entry point that wraps the providers in a
 * factory. The static provide method can also be called directly with ready values. A null result
 * from the module is never returned: it becomes a failure carrying the given message.
 */
package com.elrelio.phoenix.android.modules.network.main;

import com.elrelio.phoenix.android.domain.usecase.AuthenticateUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory implements Factory<NetworkContract.Presenter> {
  public final NetworkFragmentModule module;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<AuthenticateUseCase> authenticateUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory(
      NetworkFragmentModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.authenticateUseCaseProvider = authenticateUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NetworkContract.Presenter get() {
    // Every call queries each provider again, so whether use cases or the logger are shared
    // between presenters depends on those providers' own scopes.
    return provideNetworkPresenter$app_prodRelease(
        module,
        getAccountUseCaseProvider.get(),
        authenticateUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory create(
      NetworkFragmentModule module,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<AuthenticateUseCase> authenticateUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new NetworkFragmentModule_ProvideNetworkPresenter$app_prodReleaseFactory(
        module,
        getAccountUseCaseProvider,
        authenticateUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  public static NetworkContract.Presenter provideNetworkPresenter$app_prodRelease(
      NetworkFragmentModule instance,
      GetAccountUseCase getAccountUseCase,
      AuthenticateUseCase authenticateUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module method
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideNetworkPresenter$app_prodRelease(getAccountUseCase, authenticateUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
