/*
 * Dagger Factory for GetMessagesAfterUseCase that holds a Scheduler provider and a
 * ConversationRepository provider and builds the use case with the scheduler first.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetMessagesAfterUseCase_Factory implements Factory<GetMessagesAfterUseCase> {
  /**
   * Provides the Scheduler that the use case receives as its first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public GetMessagesAfterUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesAfterUseCase get() {
    // Both providers are read on each call and a new use case is made, so repeated calls yield
    // separate objects.
    return new GetMessagesAfterUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get is called.
   */
  public static GetMessagesAfterUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new GetMessagesAfterUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Constructs the use case from values the caller already holds, with no provider lookups.
   */
  public static GetMessagesAfterUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new GetMessagesAfterUseCase(postExecutionThread, conversationRepository);
  }
}
