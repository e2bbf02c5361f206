/*
 * Supplies the profile picture presenter to the Dagger graph. It takes one instance from each of
 * nine providers and passes them, with the module, to the module's own provide method. The
 * constructor and create only store the providers, so no dependency is resolved until get() runs.
 * Each get() call asks every provider again, so whether instances are shared depends on how those
 * providers are scoped. The static provide method is the one place that calls into the module, and
 * it rejects a null result with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.profilePicture;

import com.elrelio.phoenix.android.domain.usecase.account.CreateAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase;
import com.elrelio.phoenix.android.domain.usecase.files.GetFileUriUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteProfilePictureUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SaveProfilePictureUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ProfilePictureContract.Presenter binding of ProfilePictureActivityModule.
 */
public final class ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory implements Factory<ProfilePictureContract.Presenter> {
  /**
   * The module instance whose provide method builds the presenter. It is held directly rather than
   * through a Provider because it stays the same for this factory's whole life.
   */
  public final ProfilePictureActivityModule module;

  /**
   * The providers are kept unresolved so that each dependency is fetched only when get() runs.
   * Their order here matches the parameter order of the module's provide method.
   */
  public final Provider<ProfilePictureContract.Router> routerProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider;

  public final Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider;

  public final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public final Provider<DeleteProfilePictureUseCase> deleteProfilePictureUseCaseProvider;

  public final Provider<GetFileUriUseCase> getFileUriUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The arguments are stored without null checks. A null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory(
      ProfilePictureActivityModule module,
      Provider<ProfilePictureContract.Router> routerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider,
      Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<DeleteProfilePictureUseCase> deleteProfilePictureUseCaseProvider,
      Provider<GetFileUriUseCase> getFileUriUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getCachedFileUseCaseProvider = getCachedFileUseCaseProvider;
    this.saveProfilePictureUseCaseProvider = saveProfilePictureUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.deleteProfilePictureUseCaseProvider = deleteProfilePictureUseCaseProvider;
    this.getFileUriUseCaseProvider = getFileUriUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ProfilePictureContract.Presenter get() {
    // Java evaluates arguments left to right, so the nine dependencies are resolved in the listed
    // order. If any provider throws, the module method is never reached and no presenter is built.
    return provideProfilePicturePresenter$app_prodRelease(
        module,
        routerProvider.get(),
        getAccountUseCaseProvider.get(),
        getCachedFileUseCaseProvider.get(),
        saveProfilePictureUseCaseProvider.get(),
        createAccountUseCaseProvider.get(),
        deleteProfilePictureUseCaseProvider.get(),
        getFileUriUseCaseProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and simply calls it. Each provider has its
   * own type parameter, so passing them in the wrong order does not compile.
   */
  public static ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory create(
      ProfilePictureActivityModule module,
      Provider<ProfilePictureContract.Router> routerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCachedFileUseCase> getCachedFileUseCaseProvider,
      Provider<SaveProfilePictureUseCase> saveProfilePictureUseCaseProvider,
      Provider<CreateAccountUseCase> createAccountUseCaseProvider,
      Provider<DeleteProfilePictureUseCase> deleteProfilePictureUseCaseProvider,
      Provider<GetFileUriUseCase> getFileUriUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ProfilePictureActivityModule_ProvideProfilePicturePresenter$app_prodReleaseFactory(
        module,
        routerProvider,
        getAccountUseCaseProvider,
        getCachedFileUseCaseProvider,
        saveProfilePictureUseCaseProvider,
        createAccountUseCaseProvider,
        deleteProfilePictureUseCaseProvider,
        getFileUriUseCaseProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * Static so it can be called with values that are already resolved, bypassing the providers. It
   * forwards every argument unchanged to the module instance.
   */
  public static ProfilePictureContract.Presenter provideProfilePicturePresenter$app_prodRelease(
      ProfilePictureActivityModule instance,
      ProfilePictureContract.Router router,
      GetAccountUseCase getAccountUseCase,
      GetCachedFileUseCase getCachedFileUseCase,
      SaveProfilePictureUseCase saveProfilePictureUseCase,
      CreateAccountUseCase createAccountUseCase,
      DeleteProfilePictureUseCase deleteProfilePictureUseCase,
      GetFileUriUseCase getFileUriUseCase,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null presenter from the module fails here, at injection time, rather than later when the
    // presenter is first used.
    return Preconditions.checkNotNull(
        instance.provideProfilePicturePresenter$app_prodRelease(
            router,
            getAccountUseCase,
            getCachedFileUseCase,
            saveProfilePictureUseCase,
            createAccountUseCase,
            deleteProfilePictureUseCase,
            getFileUriUseCase,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
