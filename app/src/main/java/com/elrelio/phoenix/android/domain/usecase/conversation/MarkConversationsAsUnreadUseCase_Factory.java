package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for MarkConversationsAsUnreadUseCase; each get() builds a new use case from its
 * providers.
 */
public final class MarkConversationsAsUnreadUseCase_Factory implements Factory<MarkConversationsAsUnreadUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public MarkConversationsAsUnreadUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkConversationsAsUnreadUseCase get() {
    return new MarkConversationsAsUnreadUseCase(
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static MarkConversationsAsUnreadUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new MarkConversationsAsUnreadUseCase_Factory(
        postExecutionThreadProvider,
        repositoryProvider);
  }

  public static MarkConversationsAsUnreadUseCase newInstance(
      Scheduler postExecutionThread,
      ConversationRepository repository) {
    return new MarkConversationsAsUnreadUseCase(postExecutionThread, repository);
  }
}
