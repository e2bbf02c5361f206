/*
 * Builds the suggestions screen's presenter for Dagger injection. The class holds the module plus
 * one Provider per collaborator, and each get() pulls a value from every provider and hands them
 * to the module's provide method. The static create method wraps the constructor. The static
 * provide method is the only path to the module call, and it adds a null check so a module that
 * returns null fails at once instead of injecting null. The only state is the final references set
 * in the constructor.
 */
package com.elrelio.phoenix.android.modules.network.suggestions;

import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.IgnoreDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RemoveSuggestedContactUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSentDCRUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.RetrieveSuggestedContactsUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the injection graph use this as a Provider of the presenter, and each
 * instance is bound to one module object.
 */
public final class SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory
  implements Factory<SuggestionsContract.Presenter>
{
  /**
   * The module whose provide method does the actual construction; get() passes it through
   * unchanged.
   */
  public final SuggestionsFragmentModule module;
  /**
   * Providers are stored instead of values, so nothing is resolved until get() runs. The ten
   * providers match, in order, the ten collaborator parameters of the module method.
   */
  public final Provider<SuggestionsContract.Router> routerProvider;
  public final Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider;
  public final Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider;
  public final Provider<RetrieveSuggestedContactsUseCase> retrieveSuggestedContactsUseCaseProvider;
  public final Provider<SendDcrUseCase> sendDcrUseCaseProvider;
  public final Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider;
  public final Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider;
  public final Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<Logger> loggerProvider;
  
  /**
   * The references are stored without checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory(SuggestionsFragmentModule module, Provider<SuggestionsContract.Router> routerProvider, Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider, Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider, Provider<RetrieveSuggestedContactsUseCase> retrieveSuggestedContactsUseCaseProvider, Provider<SendDcrUseCase> sendDcrUseCaseProvider, Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider, Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider, Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider)
  {
    this.module = module;
    this.routerProvider = routerProvider;
    this.retrieveDCRUseCaseProvider = retrieveDCRUseCaseProvider;
    this.retrieveSentDCRUseCaseProvider = retrieveSentDCRUseCaseProvider;
    this.retrieveSuggestedContactsUseCaseProvider = retrieveSuggestedContactsUseCaseProvider;
    this.sendDcrUseCaseProvider = sendDcrUseCaseProvider;
    this.removeSuggestedContactUseCaseProvider = removeSuggestedContactUseCaseProvider;
    this.acceptDcrUseCaseProvider = acceptDcrUseCaseProvider;
    this.ignoreDcrUseCaseProvider = ignoreDcrUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }
  
  @Override
  public SuggestionsContract.Presenter get()
  {
    // Every call invokes each provider's get() again, in parameter order. Whether the presenter
    // shares use-case instances with other consumers therefore depends on how those providers are
    // scoped, not on this class.
    return provideSuggestionsPresenter$app_prodRelease(module, routerProvider.get(), retrieveDCRUseCaseProvider.get(), retrieveSentDCRUseCaseProvider.get(), retrieveSuggestedContactsUseCaseProvider.get(), sendDcrUseCaseProvider.get(), removeSuggestedContactUseCaseProvider.get(), acceptDcrUseCaseProvider.get(), ignoreDcrUseCaseProvider.get(), analyticsManagerProvider.get(), loggerProvider.get());
  }
  
  /**
   * Static alternative to the constructor that adds no checks of its own.
   */
  public static SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory create(SuggestionsFragmentModule module, Provider<SuggestionsContract.Router> routerProvider, Provider<RetrieveDCRUseCase> retrieveDCRUseCaseProvider, Provider<RetrieveSentDCRUseCase> retrieveSentDCRUseCaseProvider, Provider<RetrieveSuggestedContactsUseCase> retrieveSuggestedContactsUseCaseProvider, Provider<SendDcrUseCase> sendDcrUseCaseProvider, Provider<RemoveSuggestedContactUseCase> removeSuggestedContactUseCaseProvider, Provider<AcceptDcrUseCase> acceptDcrUseCaseProvider, Provider<IgnoreDcrUseCase> ignoreDcrUseCaseProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Logger> loggerProvider)
  {
    return new SuggestionsFragmentModule_ProvideSuggestionsPresenter$app_prodReleaseFactory(module, routerProvider, retrieveDCRUseCaseProvider, retrieveSentDCRUseCaseProvider, retrieveSuggestedContactsUseCaseProvider, sendDcrUseCaseProvider, removeSuggestedContactUseCaseProvider, acceptDcrUseCaseProvider, ignoreDcrUseCaseProvider, analyticsManagerProvider, loggerProvider);
  }
  
  /**
   * Works with already resolved instances and needs no Provider; get() is one caller that resolves
   * them first.
   */
  public static SuggestionsContract.Presenter provideSuggestionsPresenter$app_prodRelease(SuggestionsFragmentModule module, SuggestionsContract.Router router, RetrieveDCRUseCase retrieveDCRUseCase, RetrieveSentDCRUseCase retrieveSentDCRUseCase, RetrieveSuggestedContactsUseCase retrieveSuggestedContactsUseCase, SendDcrUseCase sendDcrUseCase, RemoveSuggestedContactUseCase removeSuggestedContactUseCase, AcceptDcrUseCase acceptDcrUseCase, IgnoreDcrUseCase ignoreDcrUseCase, AnalyticsManager analyticsManager, Logger logger)
  {
    // checkNotNull returns a non-null value unchanged and otherwise throws a NullPointerException
    // with this message. A module method that returns null therefore breaks injection here,
    // instead of leaving the fragment with a null presenter.
    return Preconditions.checkNotNull(module.provideSuggestionsPresenter$app_prodRelease(router, retrieveDCRUseCase, retrieveSentDCRUseCase, retrieveSuggestedContactsUseCase, sendDcrUseCase, removeSuggestedContactUseCase, acceptDcrUseCase, ignoreDcrUseCase, analyticsManager, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
