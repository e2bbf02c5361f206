/*
 * Builds the conversation detail presenter for dependency injection by taking one instance from
 * each of eleven providers and passing them, along with the module, to the module's own provider
 * method. The constructor and create only store the module and the providers, and no dependency is
 * resolved until get runs. Each call to get asks every provider again and calls the module method
 * again, so whether the caller gets a fresh presenter or a shared one depends on the providers and
 * the module, not on this class. The result is checked for null before it is returned.
 */
package com.elrelio.phoenix.android.modules.conversation.conversationDetail;

import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.CreateConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationDetailUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesAfterUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetMessagesBeforeUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.LeaveConversationUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.MarkConversationAsReadUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.PostMessageUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory implements Factory<ConversationDetailContract.Presenter> {
  /**
   * The module whose provide method builds the presenter. It is passed through to the static
   * helper as the instance that method is called on.
   */
  public final ConversationDetailModule module;

  /**
   * Each provider field is stored as given and resolved only inside get, with one get call per
   * provider for each presenter built.
   */
  public final Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider;

  public final Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider;

  public final Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider;

  public final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public final Provider<PostMessageUseCase> postMessageUseCaseProvider;

  public final Provider<CreateConversationUseCase> createConversationUseCaseProvider;

  public final Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider;

  public final Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider;

  public final Provider<ConversationDetailContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Only stores references. A null provider is not rejected here and would fail only when get
   * dereferences it.
   */
  public ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory(
      ConversationDetailModule module,
      Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider,
      Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider, 
      Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider, 
      Provider<GetAccountUseCase> getAccountUseCaseProvider, 
      Provider<PostMessageUseCase> postMessageUseCaseProvider, 
      Provider<CreateConversationUseCase> createConversationUseCaseProvider, 
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, 
      Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, 
      Provider<ConversationDetailContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsManagerProvider, 
      Provider<Logger> loggerProvider) {  
    this.module = module;
    this.getConversationDetailUseCaseProvider = getConversationDetailUseCaseProvider;
    this.getMessagesBeforeUseCaseProvider = getMessagesBeforeUseCaseProvider;
    this.getMessagesAfterUseCaseProvider = getMessagesAfterUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.postMessageUseCaseProvider = postMessageUseCaseProvider;
    this.createConversationUseCaseProvider = createConversationUseCaseProvider;
    this.markConversationAsReadUseCaseProvider = markConversationAsReadUseCaseProvider;
    this.leaveConversationUseCaseProvider = leaveConversationUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The component calls this each time it needs a presenter. All provider calls are evaluated as
   * arguments first, so if any provider throws, the build stops before the module method runs.
   */
  @Override
  public ConversationDetailContract.Presenter get() {  
    // Arguments are positional, so the order in which providers are resolved here must stay
    // aligned with the parameter list of provideConversationDetailPresenter$app_prodRelease.
    // Swapping two providers of the same type would compile but wire the wrong instance.
    return provideConversationDetailPresenter$app_prodRelease(
        module, 
        getConversationDetailUseCaseProvider.get(), 
        getMessagesBeforeUseCaseProvider.get(), 
        getMessagesAfterUseCaseProvider.get(), 
        getAccountUseCaseProvider.get(), 
        postMessageUseCaseProvider.get(), 
        createConversationUseCaseProvider.get(), 
        markConversationAsReadUseCaseProvider.get(), 
        leaveConversationUseCaseProvider.get(), 
        routerProvider.get(), 
        analyticsManagerProvider.get(), 
        loggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It lets the component build the factory
   * without calling new.
   */
  public static ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory create(
      ConversationDetailModule module,
      Provider<GetConversationDetailUseCase> getConversationDetailUseCaseProvider,
      Provider<GetMessagesBeforeUseCase> getMessagesBeforeUseCaseProvider, 
      Provider<GetMessagesAfterUseCase> getMessagesAfterUseCaseProvider, 
      Provider<GetAccountUseCase> getAccountUseCaseProvider, 
      Provider<PostMessageUseCase> postMessageUseCaseProvider, 
      Provider<CreateConversationUseCase> createConversationUseCaseProvider, 
      Provider<MarkConversationAsReadUseCase> markConversationAsReadUseCaseProvider, 
      Provider<LeaveConversationUseCase> leaveConversationUseCaseProvider, 
      Provider<ConversationDetailContract.Router> routerProvider, 
      Provider<AnalyticsManager> analyticsManagerProvider, 
      Provider<Logger> loggerProvider) {  
    return new ConversationDetailModule_ProvideConversationDetailPresenter$app_prodReleaseFactory(
        module, 
        getConversationDetailUseCaseProvider, 
        getMessagesBeforeUseCaseProvider, 
        getMessagesAfterUseCaseProvider, 
        getAccountUseCaseProvider, 
        postMessageUseCaseProvider, 
        createConversationUseCaseProvider, 
        markConversationAsReadUseCaseProvider, 
        leaveConversationUseCaseProvider, 
        routerProvider, 
        analyticsManagerProvider, 
        loggerProvider);
  }

  /**
   * Does the actual construction from dependencies that are already resolved, so a caller holding
   * concrete instances can skip the providers. get delegates here.
   */
  public static ConversationDetailContract.Presenter provideConversationDetailPresenter$app_prodRelease(
      ConversationDetailModule instance,
      GetConversationDetailUseCase getConversationDetailUseCase, 
      GetMessagesBeforeUseCase getMessagesBeforeUseCase, 
      GetMessagesAfterUseCase getMessagesAfterUseCase, 
      GetAccountUseCase getAccountUseCase, 
      PostMessageUseCase postMessageUseCase, 
      CreateConversationUseCase createConversationUseCase, 
      MarkConversationAsReadUseCase markConversationAsReadUseCase, 
      LeaveConversationUseCase leaveConversationUseCase, 
      ConversationDetailContract.Router router, 
      AnalyticsManager analyticsManager, 
      Logger logger) {  
    // The module decides which presenter implementation is built and how the eleven dependencies
    // are wired into it.
    ConversationDetailContract.Presenter presenter = instance.provideConversationDetailPresenter$app_prodRelease(
        getConversationDetailUseCase, 
        getMessagesBeforeUseCase, 
        getMessagesAfterUseCase, 
        getAccountUseCase, 
        postMessageUseCase, 
        createConversationUseCase, 
        markConversationAsReadUseCase, 
        leaveConversationUseCase, 
        router, 
        analyticsManager, 
        logger);
    // A null from the module becomes a NullPointerException with this message here, instead of
    // showing up later as a null presenter in the screen.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
