/*
 * Builds the questions screen's presenter for Dagger from the module and five providers: the use
 * cases for posting and deleting answers, the router, analytics and the logger. get resolves all
 * five at call time and passes them in that order to the module's providQuestionsPresenter, whose
 * result is checked for null. create builds the factory, and the static method runs the
 * construction with values that are already resolved.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the QuestionsContract.Presenter binding of QuestionsModule.
 */
public final class QuestionsModule_ProvidQuestionsPresenterFactory implements Factory<QuestionsContract.Presenter> {
  public final QuestionsModule module;

  /**
   * The providers are held unresolved and only read in get, so building this factory creates no
   * dependencies.
   */
  public final Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider;

  public final Provider<DeleteAnswerUseCase> deleteAnswerUseCaseProvider;

  public final Provider<QuestionsContract.Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Logger> loggerProvider;

  public QuestionsModule_ProvidQuestionsPresenterFactory(
      QuestionsModule module,
      Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider,
      Provider<DeleteAnswerUseCase> deleteAnswerUseCaseProvider,
      Provider<QuestionsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.postSurveyAnswerUseCaseProvider = postSurveyAnswerUseCaseProvider;
    this.deleteAnswerUseCaseProvider = deleteAnswerUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public QuestionsContract.Presenter get() {
    // Nothing is cached: each get calls every provider and the module method again, so whether a
    // call yields a new presenter depends on the module and on the providers' scopes.
    return providQuestionsPresenter(
        module,
        postSurveyAnswerUseCaseProvider.get(),
        deleteAnswerUseCaseProvider.get(),
        routerProvider.get(),
        analyticsManagerProvider.get(),
        loggerProvider.get());
  }

  public static QuestionsModule_ProvidQuestionsPresenterFactory create(
      QuestionsModule module,
      Provider<PostSurveyAnswerUseCase> postSurveyAnswerUseCaseProvider,
      Provider<DeleteAnswerUseCase> deleteAnswerUseCaseProvider,
      Provider<QuestionsContract.Router> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new QuestionsModule_ProvidQuestionsPresenterFactory(
        module,
        postSurveyAnswerUseCaseProvider,
        deleteAnswerUseCaseProvider,
        routerProvider,
        analyticsManagerProvider,
        loggerProvider);
  }

  /**
   * The argument order here must match the module method; the parameter types all differ, so
   * passing arguments in the wrong order would not compile.
   */
  public static QuestionsContract.Presenter providQuestionsPresenter(
      QuestionsModule instance,
      PostSurveyAnswerUseCase postSurveyAnswerUseCase,
      DeleteAnswerUseCase deleteAnswerUseCase,
      QuestionsContract.Router router,
      AnalyticsManager analyticsManager,
      Logger logger) {
    // A null presenter from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        instance.providQuestionsPresenter(
            postSurveyAnswerUseCase,
            deleteAnswerUseCase,
            router,
            analyticsManager,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
