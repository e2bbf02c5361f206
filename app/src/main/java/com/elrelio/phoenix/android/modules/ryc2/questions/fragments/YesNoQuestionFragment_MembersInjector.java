/*
 * Dagger members injector for YesNoQuestionFragment: create wraps a presenter provider, and
 * injectMembers gives the fragment a presenter from it.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YesNoQuestionFragment_MembersInjector
    implements MembersInjector<YesNoQuestionFragment> {
  public final Provider<QuestionsContract.Presenter> mPresenterProvider;

  public YesNoQuestionFragment_MembersInjector(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YesNoQuestionFragment> create(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    return new YesNoQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YesNoQuestionFragment instance) {
    // Uses the base injector's static setter since mPresenter is reached through QuestionFragment;
    // get() is called on every injection.
    QuestionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
