/*
 * Dagger members injector for OneToFiveQuestionFragment: create wraps a presenter provider, and
 * injectMembers hands the fragment a presenter taken from it.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments;

import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneToFiveQuestionFragment_MembersInjector
    implements MembersInjector<OneToFiveQuestionFragment> {
  public final Provider<QuestionsContract.Presenter> mPresenterProvider;

  public OneToFiveQuestionFragment_MembersInjector(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OneToFiveQuestionFragment> create(
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    return new OneToFiveQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OneToFiveQuestionFragment instance) {
    // The presenter field is reached through QuestionFragment, so the base injector's static
    // setter assigns it; get() is called again on every injection.
    QuestionFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
