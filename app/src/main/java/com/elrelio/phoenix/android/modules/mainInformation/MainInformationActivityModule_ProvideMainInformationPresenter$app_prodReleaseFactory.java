/*
 * Supplies MainInformationContract.Presenter to the Dagger graph. It keeps the module and one
 * Provider for each of the eight dependencies, and get() pulls a value from every provider and
 * hands them to the module's presenter method. create builds the factory from the same arguments
 * as the constructor. The static provide method can also be called directly with ready objects.
 * The module must not return null, because Preconditions.checkNotNull rejects it with the stated
 * message.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetAllTagLinesUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.GetMyProfileUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetMyProfileUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory implements Factory<MainInformationContract.Presenter> {
  /**
   * The module whose provide method actually builds the presenter.
   */
  public final MainInformationActivityModule module;

  /**
   * Each provider is queried on every get(); whether the same instance comes back depends on that
   * provider's own scoping.
   */
  public final Provider<MainInformationContract.Router> routerProvider;

  public final Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

  public final Provider<GetAllTagLinesUseCase> getAllTagLinesUseCaseProvider;

  public final Provider<SetMyProfileUseCase> setMyProfileUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory(
      MainInformationActivityModule module,
      Provider<MainInformationContract.Router> routerProvider,
      Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetAllTagLinesUseCase> getAllTagLinesUseCaseProvider,
      Provider<SetMyProfileUseCase> setMyProfileUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.getAllTagLinesUseCaseProvider = getAllTagLinesUseCaseProvider;
    this.setMyProfileUseCaseProvider = setMyProfileUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainInformationContract.Presenter get() {
    // Each call resolves all eight providers again, in argument order, and then delegates to the
    // static method, so every get() asks the module for a presenter.
    return provideMainInformationPresenter$app_prodRelease(module, routerProvider.get(), getMyProfileUseCaseProvider.get(), getAllTagLinesUseCaseProvider.get(), setMyProfileUseCaseProvider.get(), getAccountUseCaseProvider.get(), createAccountUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }

  public static MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory create(
      MainInformationActivityModule module,
      Provider<MainInformationContract.Router> routerProvider,
      Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetAllTagLinesUseCase> getAllTagLinesUseCaseProvider,
      Provider<SetMyProfileUseCase> setMyProfileUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    // Equivalent to calling the constructor.
    return new MainInformationActivityModule_ProvideMainInformationPresenter$app_prodReleaseFactory(module, routerProvider, getMyProfileUseCaseProvider, getAllTagLinesUseCaseProvider, setMyProfileUseCaseProvider, getAccountUseCaseProvider, createAccountUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }

  public static MainInformationContract.Presenter provideMainInformationPresenter$app_prodRelease(
      MainInformationActivityModule instance, MainInformationContract.Router router,
      GetMyProfileUseCase getMyProfileUseCase, GetAllTagLinesUseCase getAllTagLinesUseCase,
      SetMyProfileUseCase setMyProfileUseCase, GetAccountUseCase getAccountUseCase,
      CreateAccountUseCase createAccountUseCase, AnalyticsManager analyticsManager,
      Logger logger) {
    // A null result from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMainInformationPresenter$app_prodRelease(router, getMyProfileUseCase, getAllTagLinesUseCase, setMyProfileUseCase, getAccountUseCase, createAccountUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
