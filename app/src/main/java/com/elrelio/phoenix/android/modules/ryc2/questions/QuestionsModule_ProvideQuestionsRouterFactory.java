/*
 * Supplies the questions screen's router by calling the module's provideQuestionsRouter on every
 * get, with nothing cached here, and throws NullPointerException if that call returns null. The
 * static create and provideQuestionsRouter give the same result, with or without a factory object.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the QuestionsContract.Router binding of QuestionsModule.
 */
public final class QuestionsModule_ProvideQuestionsRouterFactory implements Factory<QuestionsContract.Router> {
  public final QuestionsModule module;

  public QuestionsModule_ProvideQuestionsRouterFactory(QuestionsModule module) {
    this.module = module;
  }

  @Override
  public QuestionsContract.Router get() {
    return provideQuestionsRouter(module);
  }

  public static QuestionsModule_ProvideQuestionsRouterFactory create(QuestionsModule module) {
    return new QuestionsModule_ProvideQuestionsRouterFactory(module);
  }

  public static QuestionsContract.Router provideQuestionsRouter(QuestionsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideQuestionsRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
