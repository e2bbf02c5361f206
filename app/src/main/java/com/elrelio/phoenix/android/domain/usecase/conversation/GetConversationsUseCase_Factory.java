/*
 * Dagger Factory that creates GetConversationsUseCase from a Scheduler provider and a
 * ConversationRepository provider, passed to the constructor in that order.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetConversationsUseCase_Factory implements Factory<GetConversationsUseCase> {
  /**
   * Source of the Scheduler given to the use case as its first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public GetConversationsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConversationsUseCase get() {
    // Resolves both providers every time and returns a new instance; this method holds no cached
    // use case.
    return new GetConversationsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers only; resolution happens later, inside get.
   */
  public static GetConversationsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new GetConversationsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Direct construction from already resolved values, without going through the providers.
   */
  public static GetConversationsUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new GetConversationsUseCase(postExecutionThread, conversationRepository);
  }
}
