/*
 * Fills the fragment's mPresenter field from a provider; injectMembers resolves one presenter per
 * call and assigns it directly, so the field must be visible to this class.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordForgottenFragment_MembersInjector implements MembersInjector<PasswordForgottenFragment> {
  public final Provider<PasswordForgottenContract.Presenter> mPresenterProvider;

  public PasswordForgottenFragment_MembersInjector(
      Provider<PasswordForgottenContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordForgottenFragment> create(
      Provider<PasswordForgottenContract.Presenter> mPresenterProvider) {
    return new PasswordForgottenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PasswordForgottenFragment instance,
      PasswordForgottenContract.Presenter mPresenter) {
    // Plain assignment with no null check, so a later injection replaces the earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
