/*
 * Sets NewsfeedFragment's mPresenter and mLogger by plain field assignment from two providers.
 * injectMembers asks each provider once per call, presenter first, and each static inject method
 * sets a single field. AndroidSupportInjection.inject runs at the top of onCreateView, before the
 * first use of mPresenter.
 */
package com.elrelio.phoenix.android.modules.newsfeed;

import com.elrelio.phoenix.android.utils.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of NewsfeedFragment directly, so those fields must stay non-private.
 */
public final class NewsfeedFragment_MembersInjector implements MembersInjector<NewsfeedFragment> {
  public final Provider<NewsfeedContract.Presenter> mPresenterProvider;

  public final Provider<Logger> mLoggerProvider;

  public NewsfeedFragment_MembersInjector(
      Provider<NewsfeedContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoggerProvider = mLoggerProvider;
  }

  public static MembersInjector<NewsfeedFragment> create(
      Provider<NewsfeedContract.Presenter> mPresenterProvider,
      Provider<Logger> mLoggerProvider) {
    return new NewsfeedFragment_MembersInjector(mPresenterProvider, mLoggerProvider);
  }

  @Override
  public void injectMembers(NewsfeedFragment instance) {
    // The providers are read here rather than in the constructor, so each injection gets whatever
    // the bindings supply at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLogger(instance, mLoggerProvider.get());
  }

  public static void injectMPresenter(
      NewsfeedFragment instance,
      NewsfeedContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLogger(NewsfeedFragment instance, Logger mLogger) {
    instance.mLogger = mLogger;
  }
}
