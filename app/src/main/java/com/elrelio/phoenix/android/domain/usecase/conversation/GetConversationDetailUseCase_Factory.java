/*
 * Dagger Factory that builds GetConversationDetailUseCase from a Scheduler provider and a
 * ConversationRepository provider, passing them to the constructor in that order.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetConversationDetailUseCase_Factory implements Factory<GetConversationDetailUseCase> {
  /**
   * Supplies the Scheduler that becomes the use case's first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public GetConversationDetailUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConversationDetailUseCase get() {
    // Resolves both providers on every call and builds a fresh instance, so two calls never share
    // a use case through this method.
    return new GetConversationDetailUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; resolution waits until get is called.
   */
  public static GetConversationDetailUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new GetConversationDetailUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * For callers that already hold a Scheduler and repository: constructs the use case directly
   * with no provider lookup.
   */
  public static GetConversationDetailUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new GetConversationDetailUseCase(postExecutionThread, conversationRepository);
  }
}
