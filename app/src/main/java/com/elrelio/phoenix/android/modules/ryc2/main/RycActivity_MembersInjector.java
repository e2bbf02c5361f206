/*
 * Injects RycActivity by assigning a presenter from the provider directly to its mPresenter field.
 * Each injectMembers call asks the provider again, so injecting twice may replace the presenter if
 * the provider is unscoped.
 */
package com.elrelio.phoenix.android.modules.ryc2.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of RycActivity directly, so those fields must stay non-private.
 */
public final class RycActivity_MembersInjector implements MembersInjector<RycActivity> {
  public final Provider<RycContract.Presenter> mPresenterProvider;

  public RycActivity_MembersInjector(Provider<RycContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RycActivity> create(
      Provider<RycContract.Presenter> mPresenterProvider) {
    return new RycActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RycActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RycActivity instance, RycContract.Presenter mPresenter) {
    // Overwrites any presenter the activity already holds.
    instance.mPresenter = mPresenter;
  }
}
