/*
 * Dagger members injector for the full-name registration fragment: injectMembers asks the provider
 * for a presenter on every call and stores it in the fragment's public mPresenter field. The
 * static injectMPresenter does the same assignment with a presenter already in hand, and create
 * wraps a provider in a new injector.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserInfoFullNameFragment_MembersInjector implements MembersInjector<RegisterUserInfoFullNameFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserInfoFullNameFragment_MembersInjector(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserInfoFullNameFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterUserInfoFullNameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserInfoFullNameFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterUserInfoFullNameFragment instance, RegisterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
