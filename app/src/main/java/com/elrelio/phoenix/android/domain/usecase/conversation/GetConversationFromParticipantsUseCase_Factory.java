/*
 * Dagger Factory for GetConversationFromParticipantsUseCase that keeps a Scheduler provider and a
 * ConversationRepository provider and feeds them to the constructor, scheduler first.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetConversationFromParticipantsUseCase_Factory implements Factory<GetConversationFromParticipantsUseCase> {
  /**
   * Provides the Scheduler passed as the use case's first constructor argument.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public GetConversationFromParticipantsUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConversationFromParticipantsUseCase get() {
    // Each call resolves both providers anew and constructs a new use case; no instance is kept
    // between calls.
    return new GetConversationFromParticipantsUseCase(
        schedulerProvider.get(),
        repositoryProvider.get()
    );
  }

  /**
   * Only captures the providers; nothing is read from them until get runs.
   */
  public static GetConversationFromParticipantsUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new GetConversationFromParticipantsUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /**
   * Builds the use case from values the caller has already resolved, bypassing both providers.
   */
  public static GetConversationFromParticipantsUseCase newInstance(
      Scheduler scheduler, ConversationRepository repository) {
    return new GetConversationFromParticipantsUseCase(
        scheduler,
        repository
    );
  }
}
