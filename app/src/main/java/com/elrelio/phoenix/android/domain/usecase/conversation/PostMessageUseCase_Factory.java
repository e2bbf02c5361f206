package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for PostMessageUseCase; each get() builds a new use case from its providers.
 */
public final class PostMessageUseCase_Factory implements Factory<PostMessageUseCase> {
  public final Provider<Scheduler> postExecutionThreadProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public PostMessageUseCase_Factory(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostMessageUseCase get() {
    return new PostMessageUseCase(postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static PostMessageUseCase_Factory create(
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new PostMessageUseCase_Factory(postExecutionThreadProvider, repositoryProvider);
  }

  public static PostMessageUseCase newInstance(
      Scheduler postExecutionThread,
      ConversationRepository repository) {
    return new PostMessageUseCase(postExecutionThread, repository);
  }
}
