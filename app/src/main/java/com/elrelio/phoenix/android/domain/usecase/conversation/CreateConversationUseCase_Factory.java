/*
 * Dagger Factory for CreateConversationUseCase that holds a Scheduler provider and a
 * ConversationRepository provider and turns them into constructor arguments, scheduler first and
 * repository second, as the constructor expects.
 */
package com.elrelio.phoenix.android.domain.usecase.conversation;

import com.elrelio.phoenix.android.domain.repository.ConversationRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CreateConversationUseCase_Factory implements Factory<CreateConversationUseCase> {
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ConversationRepository> repositoryProvider;

  public CreateConversationUseCase_Factory(
      Provider<Scheduler> schedulerProvider,
      Provider<ConversationRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateConversationUseCase get() {
    // Both providers are resolved again on each call and a new use case is constructed, so this
    // method caches nothing and repeated calls return distinct objects.
    return new CreateConversationUseCase(
        schedulerProvider.get(),
        repositoryProvider.get()
    );
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static CreateConversationUseCase_Factory create(
      Provider<Scheduler> schedulerProvider,
      Provider<ConversationRepository> repositoryProvider) {
    return new CreateConversationUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /**
   * Wires already resolved values straight into the constructor, skipping the providers.
   */
  public static CreateConversationUseCase newInstance(
      Scheduler scheduler, ConversationRepository repository) {
    return new CreateConversationUseCase(
        scheduler,
        repository
    );
  }
}
