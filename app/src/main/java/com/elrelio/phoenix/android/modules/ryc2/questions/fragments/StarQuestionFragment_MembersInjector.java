/*
 * Dagger members injector for StarQuestionFragment: create wraps a presenter provider, and
 * injectMembers gives the fragment a presenter from it.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarQuestionFragment_MembersInjector
    implements MembersInjector<StarQuestionFragment> {
  public final Provider<QuestionsContract.Presenter> mPresenterProvider;

  public StarQuestionFragment_MembersInjector(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StarQuestionFragment> create(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    return new StarQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StarQuestionFragment instance) {
    // Delegates to the base injector's static setter because mPresenter is reached through
    // QuestionFragment; each call asks the provider again.
    QuestionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
