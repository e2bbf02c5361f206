/*
 * Injects SplashActivity's presenter field from a provider. AndroidInjection in onCreate relies on
 * it, so mPresenter is set only when injectMembers runs.
 */
package com.elrelio.phoenix.android.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<SplashContract.Presenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Asks the provider once per injection, so each activity instance receives whatever the
    // provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashContract.Presenter mPresenter) {
    // Writes the public field directly, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
