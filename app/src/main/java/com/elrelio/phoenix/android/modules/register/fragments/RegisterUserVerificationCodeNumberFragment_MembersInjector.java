/*
 * Sets the presenter field of the verification code fragment from a provider. This happens when
 * the fragment is injected, which its onCreateView does before it first reads mPresenter.
 */
package com.elrelio.phoenix.android.modules.register.fragments;

import com.elrelio.phoenix.android.modules.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of RegisterUserVerificationCodeNumberFragment directly, so those
 * fields must stay non-private.
 */
public final class RegisterUserVerificationCodeNumberFragment_MembersInjector implements MembersInjector<RegisterUserVerificationCodeNumberFragment> {
  public final Provider<RegisterContract.Presenter> mPresenterProvider;

  public RegisterUserVerificationCodeNumberFragment_MembersInjector(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserVerificationCodeNumberFragment> create(
      Provider<RegisterContract.Presenter> mPresenterProvider) {
    return new RegisterUserVerificationCodeNumberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserVerificationCodeNumberFragment instance) {
    // onCreateView injects every time the view is created, so this can run more than once per
    // fragment and overwrites the field each time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      RegisterUserVerificationCodeNumberFragment instance,
      RegisterContract.Presenter mPresenter) {
    // Stores whatever the provider returned, without a null check.
    instance.mPresenter = mPresenter;
  }
}
