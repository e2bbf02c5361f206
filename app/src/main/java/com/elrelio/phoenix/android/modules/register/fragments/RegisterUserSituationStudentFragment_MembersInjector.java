/*
 * Dagger members injector for RegisterUserSituationStudentFragment. It keeps a provider of the
 * register presenter and, on injectMembers, writes a presenter from it into the fragment's
 * mPresenter field. The static injectMPresenter does the same assignment with a presenter given
 * directly.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserSituationStudentFragment_MembersInjector
    implements MembersInjector<RegisterUserSituationStudentFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserSituationStudentFragment_MembersInjector(
      Provider<RegisterContract.Presenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserSituationStudentFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {

    return new RegisterUserSituationStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserSituationStudentFragment instance) {
    // A new get() runs on every injection, so the provider's scope decides whether the fragment
    // always receives the same presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterUserSituationStudentFragment instance, RegisterContract.Presenter mPresenter) {

    instance.mPresenter = mPresenter;
  }
}
