/*
 * Fills the activity's injected presenter field, taking a presenter from the provider on each
 * injectMembers call.
 */
package com.elrelio.phoenix.android.modules.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  public final Provider<WelcomeContract.Presenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomeContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomeContract.Presenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity declares mPresenter public.
   */
  public static void injectMPresenter(WelcomeActivity instance,
      WelcomeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
