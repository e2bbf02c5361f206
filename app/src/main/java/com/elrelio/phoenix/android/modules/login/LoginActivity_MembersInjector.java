/*
 * Fills LoginActivity's mPresenter field from a presenter provider: injectMembers asks the
 * provider once per call and hands the result to the static injectMPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.elrelio.phoenix.android.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginContract.Presenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.Presenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginActivity instance, LoginContract.Presenter mPresenter) {
    // Plain field assignment, so it overwrites any presenter already set and accepts null without
    // complaint.
    instance.mPresenter = mPresenter;
  }
}
