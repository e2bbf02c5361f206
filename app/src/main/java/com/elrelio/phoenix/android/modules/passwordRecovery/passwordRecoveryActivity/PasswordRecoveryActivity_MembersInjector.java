/*
 * Fills PasswordRecoveryActivity's presenter field. injectMembers takes one presenter from the
 * provider and assigns it through the static injectMPresenter, which can also be called with a
 * presenter built elsewhere.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of PasswordRecoveryActivity directly, so those fields must stay non-
 * private.
 */
public final class PasswordRecoveryActivity_MembersInjector implements MembersInjector<PasswordRecoveryActivity> {
  public final Provider<PasswordRecoveryContract.Presenter> mPresenterProvider;

  public PasswordRecoveryActivity_MembersInjector(
      Provider<PasswordRecoveryContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordRecoveryActivity> create(
      Provider<PasswordRecoveryContract.Presenter> mPresenterProvider) {
    return new PasswordRecoveryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryActivity instance) {
    // The activity's onCreate calls mPresenter.subscribe right after AndroidInjection.inject, so
    // this assignment must have happened by then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PasswordRecoveryActivity instance,
      PasswordRecoveryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
