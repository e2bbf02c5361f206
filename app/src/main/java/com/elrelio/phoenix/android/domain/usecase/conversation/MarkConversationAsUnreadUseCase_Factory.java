package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for MarkConversationAsUnreadUseCase; each get() builds a new use case from its
 * providers.
 */
public final class MarkConversationAsUnreadUseCase_Factory implements Factory<MarkConversationAsUnreadUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public MarkConversationAsUnreadUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkConversationAsUnreadUseCase get() {
    return new MarkConversationAsUnreadUseCase(
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static MarkConversationAsUnreadUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new MarkConversationAsUnreadUseCase_Factory(
        postExecutionThreadProvider,
        repositoryProvider);
  }

  public static MarkConversationAsUnreadUseCase newInstance(
      Scheduler postExecutionThread,
      ConversationRepository repository) {
    return new MarkConversationAsUnreadUseCase(postExecutionThread, repository);
  }
}
