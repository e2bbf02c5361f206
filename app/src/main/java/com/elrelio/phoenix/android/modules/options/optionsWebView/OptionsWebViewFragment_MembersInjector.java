/*
 * Injects OptionsWebViewFragment's presenter by taking one from the provider on each injection and
 * assigning it straight to the fragment's field.
 */
package com.elrelio.phoenix.android.modules.options.optionsWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of OptionsWebViewFragment directly, so those fields must stay non-
 * private.
 */
public final class OptionsWebViewFragment_MembersInjector implements MembersInjector<OptionsWebViewFragment> {
  public final Provider<OptionsWebViewContract.Presenter> mPresenterProvider;

  public OptionsWebViewFragment_MembersInjector(
      Provider<OptionsWebViewContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptionsWebViewFragment> create(
      Provider<OptionsWebViewContract.Presenter> mPresenterProvider) {
    return new OptionsWebViewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptionsWebViewFragment instance) {
    // A fresh get on each call, so a fragment injected twice receives whatever the provider
    // returns the second time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter, so a single field can be written with a presenter from elsewhere.
   */
  public static void injectMPresenter(
      OptionsWebViewFragment instance,
      OptionsWebViewContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
