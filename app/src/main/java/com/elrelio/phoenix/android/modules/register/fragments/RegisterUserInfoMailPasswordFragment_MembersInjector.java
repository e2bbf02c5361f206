/*
 * Sets the presenter field on a mail-password registration fragment. The constructor and create
 * only store the provider. Each injectMembers call fetches one presenter from the provider and
 * passes it to injectMPresenter, which assigns the public field directly, so whether fragments
 * share a presenter depends entirely on the provider.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserInfoMailPasswordFragment_MembersInjector implements MembersInjector<RegisterUserInfoMailPasswordFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserInfoMailPasswordFragment_MembersInjector(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserInfoMailPasswordFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterUserInfoMailPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserInfoMailPasswordFragment instance) {
    // Calls get on every injection instead of caching, leaving any reuse to the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterUserInfoMailPasswordFragment instance,
      RegisterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
