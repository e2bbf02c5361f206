/*
 * Injects QuestionsActivity's two fields: a fragment injector that dispatches by fragment class,
 * and the screen's presenter. injectMembers fetches both values from their providers at call time
 * and writes the fragment injector first, then the presenter. The static inject methods let either
 * field be set on its own.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of QuestionsActivity directly, so those fields must stay non-private.
 */
public final class QuestionsActivity_MembersInjector implements MembersInjector<QuestionsActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider;

  public final Provider<QuestionsContract.Presenter> mPresenterProvider;

  public QuestionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mSupportFragmentInjectorProvider,
      Provider<QuestionsContract.Presenter> mPresenterProvider) {
    return new QuestionsActivity_MembersInjector(
        mSupportFragmentInjectorProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionsActivity instance) {
    // Each provider is asked exactly once per injectMembers call, and both fields are set before
    // it returns.
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMSupportFragmentInjector(
      QuestionsActivity instance,
      DispatchingAndroidInjector<Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }

  public static void injectMPresenter(
      QuestionsActivity instance,
      QuestionsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
