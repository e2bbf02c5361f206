/*
 * Dagger Factory for LeaveConversationUseCase that keeps a Scheduler provider and a
 * ConversationRepository provider and passes them to the constructor in that order.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LeaveConversationUseCase_Factory implements Factory<LeaveConversationUseCase> {
  /**
   * Provides the Scheduler that the use case receives as its first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public LeaveConversationUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaveConversationUseCase get() {
    // Each call resolves both providers and constructs a new use case, so this method returns a
    // distinct object every time.
    return new LeaveConversationUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Captures the providers only; they are resolved later, in get.
   */
  public static LeaveConversationUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new LeaveConversationUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from already resolved values, with no provider involved.
   */
  public static LeaveConversationUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new LeaveConversationUseCase(postExecutionThread, conversationRepository);
  }
}
