/*
 * Writes the presenter into NewPasswordFragment. injectMembers asks the provider once per call and
 * assigns the result through the static injectMPresenter, which can also be called alone. The
 * fragment takes the same presenter type as ModifyPasswordActivity, but whether it gets the same
 * object depends on the provider passed in.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  public final Provider<ModifyPasswordContract.Presenter> mPresenterProvider;

  public NewPasswordFragment_MembersInjector(
      Provider<ModifyPasswordContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPasswordFragment> create(
      Provider<ModifyPasswordContract.Presenter> mPresenterProvider) {
    return new NewPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPasswordFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewPasswordFragment instance,
      ModifyPasswordContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
