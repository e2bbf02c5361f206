/*
 * Dagger members injector that fills the first-launch activity's presenter field from a provider.
 * injectMembers asks the provider for a presenter and writes it straight into the public field
 * through the static helper.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLaunch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLaunchActivity_MembersInjector implements MembersInjector<FirstLaunchActivity> {
  public final Provider<FirstLaunchContract.Presenter> mPresenterProvider;

  public FirstLaunchActivity_MembersInjector(
      Provider<FirstLaunchContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirstLaunchActivity> create(
      Provider<FirstLaunchContract.Presenter> mPresenterProvider) {
    return new FirstLaunchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirstLaunchActivity instance) {
    // The presenter is fetched from the provider at injection time, not when the injector is
    // built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FirstLaunchActivity instance, FirstLaunchContract.Presenter mPresenter) {
    // Direct field write; this needs the activity's mPresenter field to be non-private.
    instance.mPresenter = mPresenter;
  }
}
