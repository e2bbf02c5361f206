/*
 * Dagger Factory that builds LeaveConversationsUseCase from a Scheduler provider and a
 * ConversationRepository provider, handing them to the constructor scheduler first.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LeaveConversationsUseCase_Factory implements Factory<LeaveConversationsUseCase> {
  /**
   * Source of the Scheduler passed as the use case's first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public LeaveConversationsUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaveConversationsUseCase get() {
    // Both providers are resolved on every call and a fresh use case is returned; no instance is
    // retained between calls.
    return new LeaveConversationsUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is invoked.
   */
  public static LeaveConversationsUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new LeaveConversationsUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Direct construction from values the caller already has, without the providers.
   */
  public static LeaveConversationsUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new LeaveConversationsUseCase(postExecutionThread, conversationRepository);
  }
}
