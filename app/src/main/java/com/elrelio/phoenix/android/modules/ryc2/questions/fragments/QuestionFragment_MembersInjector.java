/*
 * Dagger members injector for QuestionFragment: injectMembers pulls a presenter from the provider
 * given to create or the constructor and stores it in the fragment's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  public final Provider<QuestionsContract.Presenter> mPresenterProvider;

  public QuestionFragment_MembersInjector(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the injectors of the one-to-five, star and yes/no question fragments can set this
   * same inherited field without keeping their own copy of the assignment.
   */
  public static void injectMPresenter(
      QuestionFragment instance, QuestionsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
