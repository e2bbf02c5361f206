/*
 * Builds the contacts screen's presenter on demand. get reads one value from each of the five
 * providers, in the order of the module method's parameters, and passes them with the module to
 * the static provide method. That method calls the module's @Provides method and fails with a
 * NullPointerException if the result is null, so this binding never yields null. The constructor
 * and create only store the module and the providers, and nothing is resolved until get runs.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.contacts;

import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ContactsContract.Presenter binding of CompanyContactsModule.
 */
public final class CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory implements Factory<ContactsContract.Presenter> {
  /**
   * The module whose method builds the presenter; the same instance is passed to every provide
   * call.
   */
  public final CompanyContactsModule module;

  public final Provider<GetCompanyContactsUseCase> getCompanyContactsUseCaseProvider;

  public final Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ContactsContract.Router> routerProvider;

  /**
   * Providers are stored, not called, so a dependency that cannot be supplied shows up only when
   * get runs.
   */
  public CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory(
      CompanyContactsModule module,
      Provider<GetCompanyContactsUseCase> getCompanyContactsUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ContactsContract.Router> routerProvider) {
    this.module = module;
    this.getCompanyContactsUseCaseProvider = getCompanyContactsUseCaseProvider;
    this.getConversationFromParticipantsUseCaseProvider = getConversationFromParticipantsUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Every call resolves all five dependencies again and calls the module method again. Any reuse
   * of a presenter is left to whatever wraps this factory.
   */
  @Override
  public ContactsContract.Presenter get() {
    return provideContactsPresenter$app_prodRelease(
        module,
        getCompanyContactsUseCaseProvider.get(),
        getConversationFromParticipantsUseCaseProvider.get(),
        loggerProvider.get(),
        analyticsManagerProvider.get(),
        routerProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved here.
   */
  public static CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory create(
      CompanyContactsModule module,
      Provider<GetCompanyContactsUseCase> getCompanyContactsUseCaseProvider,
      Provider<GetConversationFromParticipantsUseCase> getConversationFromParticipantsUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ContactsContract.Router> routerProvider) {
    return new CompanyContactsModule_ProvideContactsPresenter$app_prodReleaseFactory(
        module,
        getCompanyContactsUseCaseProvider,
        getConversationFromParticipantsUseCaseProvider,
        loggerProvider,
        analyticsManagerProvider,
        routerProvider);
  }

  /**
   * Static, so a caller that has already resolved the dependencies can build the presenter without
   * providers. checkNotNull turns a null from the module into an immediate NullPointerException
   * carrying the given message, instead of a null reaching whatever injects it.
   */
  public static ContactsContract.Presenter provideContactsPresenter$app_prodRelease(
      CompanyContactsModule instance,
      GetCompanyContactsUseCase getCompanyContactsUseCase,
      GetConversationFromParticipantsUseCase getConversationFromParticipantsUseCase,
      Logger logger,
      AnalyticsManager analyticsManager,
      ContactsContract.Router router) {
    return Preconditions.checkNotNull(
        instance.provideContactsPresenter$app_prodRelease(
            getCompanyContactsUseCase,
            getConversationFromParticipantsUseCase,
            logger,
            analyticsManager,
            router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
