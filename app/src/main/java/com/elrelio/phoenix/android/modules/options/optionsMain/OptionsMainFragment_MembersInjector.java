/*
 * Fills the fragment's presenter field from a provider. injectMembers takes one value from the
 * provider per call and assigns it through the static helper, which can also be used with a
 * presenter already in hand.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsMainFragment_MembersInjector implements MembersInjector<OptionsMainFragment> {
  public final Provider<OptionsMainContract.Presenter> mPresenterProvider;

  public OptionsMainFragment_MembersInjector(
      Provider<OptionsMainContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptionsMainFragment> create(
      Provider<OptionsMainContract.Presenter> mPresenterProvider) {
    return new OptionsMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptionsMainFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OptionsMainFragment instance,
      OptionsMainContract.Presenter mPresenter) {
    // This is a direct field write, so the field must stay non-private for this class to compile.
    instance.mPresenter = mPresenter;
  }
}
