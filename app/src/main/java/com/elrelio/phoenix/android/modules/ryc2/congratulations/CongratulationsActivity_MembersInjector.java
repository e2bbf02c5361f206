/*
 * Sets CongratulationsActivity's mPresenter field from a Provider when Dagger injects the
 * activity. injectMembers asks the provider again on every call, so whether the same presenter is
 * reused depends on the provider's scope, not on this class.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of CongratulationsActivity directly, so those fields must stay non-
 * private.
 */
public final class CongratulationsActivity_MembersInjector implements MembersInjector<CongratulationsActivity> {
  public final Provider<CongratulationsContract.Presenter> mPresenterProvider;

  public CongratulationsActivity_MembersInjector(
      Provider<CongratulationsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CongratulationsActivity> create(
      Provider<CongratulationsContract.Presenter> mPresenterProvider) {
    return new CongratulationsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CongratulationsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CongratulationsActivity instance,
      CongratulationsContract.Presenter mPresenter) {
    // A plain field write that replaces any presenter already held; injecting twice with an
    // unscoped provider swaps the instance.
    instance.mPresenter = mPresenter;
  }
}
