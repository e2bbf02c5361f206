/*
 * Sets the presenter on a situation registration fragment. The constructor and create only keep
 * the provider. Each injectMembers call takes one presenter from the provider and passes it to
 * injectMPresenter, which writes the public field directly.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserSituationFragment_MembersInjector implements MembersInjector<RegisterUserSituationFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserSituationFragment_MembersInjector(Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserSituationFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterUserSituationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserSituationFragment instance) {
    // get is called on every injection, so any sharing of the presenter between fragments comes
    // from the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterUserSituationFragment instance,
      RegisterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
