/*
 * Fills the two @Inject fields of NetworkFragment, the presenter and the logger, from providers
 * held since construction. The static inject methods set one field each without using any
 * provider.
 */
package com.elrelio.phoenix.android.modules.network.main;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  public final Provider<NetworkContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public NetworkFragment_MembersInjector(
      Provider<NetworkContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<NetworkFragment> create(
      Provider<NetworkContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new NetworkFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  /**
   * Sets the presenter, then the logger. Each call takes new values from the providers, so
   * injecting the same fragment again can replace both fields.
   */
  @Override
  public void injectMembers(NetworkFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
  }

  public static void injectMPresenter(
      NetworkFragment instance, NetworkContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(NetworkFragment instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }
}
