package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for MarkConversationsAsReadUseCase; each get() builds a new use case from its
 * providers.
 */
public final class MarkConversationsAsReadUseCase_Factory implements Factory<MarkConversationsAsReadUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public MarkConversationsAsReadUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkConversationsAsReadUseCase get() {
    return new MarkConversationsAsReadUseCase(
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static MarkConversationsAsReadUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new MarkConversationsAsReadUseCase_Factory(
        postExecutionThreadProvider,
        repositoryProvider);
  }

  public static MarkConversationsAsReadUseCase newInstance(
      Scheduler postExecutionThread,
      ConversationRepository repository) {
    return new MarkConversationsAsReadUseCase(postExecutionThread, repository);
  }
}
