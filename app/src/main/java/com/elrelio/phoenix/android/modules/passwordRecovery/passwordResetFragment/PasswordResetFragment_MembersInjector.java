/*
 * Fills a PasswordResetFragment's presenter field from a provider: injectMembers fetches one
 * presenter per call and assigns it through the static helper.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of PasswordResetFragment directly, so those fields must stay non-
 * private.
 */
public final class PasswordResetFragment_MembersInjector implements MembersInjector<PasswordResetFragment> {
  public final Provider<PasswordResetContract.Presenter> mPresenterProvider;

  public PasswordResetFragment_MembersInjector(
      Provider<PasswordResetContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordResetFragment> create(
      Provider<PasswordResetContract.Presenter> mPresenterProvider) {
    return new PasswordResetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    // The provider is asked again on each injection, so a fragment injected twice holds whatever
    // the provider returned the second time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PasswordResetFragment instance,
      PasswordResetContract.Presenter mPresenter) {
    // A plain assignment with no null check, which overwrites any presenter the fragment already
    // held.
    instance.mPresenter = mPresenter;
  }
}
