/*
 * Dagger Factory for MarkConversationAsReadUseCase that holds a Scheduler provider and a
 * ConversationRepository provider and builds the use case with them in that order.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MarkConversationAsReadUseCase_Factory implements Factory<MarkConversationAsReadUseCase> {
  /**
   * Provides the Scheduler that becomes the use case's first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public MarkConversationAsReadUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkConversationAsReadUseCase get() {
    // Resolves both providers anew on every call and constructs a new use case, so separate calls
    // never return the same object.
    return new MarkConversationAsReadUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers without reading them; resolution is left to get.
   */
  public static MarkConversationAsReadUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new MarkConversationAsReadUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from already resolved values, skipping provider lookup entirely.
   */
  public static MarkConversationAsReadUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new MarkConversationAsReadUseCase(postExecutionThread, conversationRepository);
  }
}
