/*
 * Dagger Factory that turns a Scheduler provider and a ConversationRepository provider into a
 * GetMessagesBeforeUseCase, passing the scheduler first to match the constructor.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetMessagesBeforeUseCase_Factory implements Factory<GetMessagesBeforeUseCase> {
  /**
   * Supplies the Scheduler passed as the use case's first constructor argument.
   */
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public GetMessagesBeforeUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesBeforeUseCase get() {
    // Resolves both providers on every call and builds a fresh instance; nothing is cached in this
    // method.
    return new GetMessagesBeforeUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Just stores the providers; they are not read until get runs.
   */
  public static GetMessagesBeforeUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new GetMessagesBeforeUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case straight from already resolved arguments, skipping the providers.
   */
  public static GetMessagesBeforeUseCase newInstance(
      Scheduler postExecutionThread, ConversationRepository conversationRepository) {
    return new GetMessagesBeforeUseCase(postExecutionThread, conversationRepository);
  }
}
