/*
 * Fills CountrySelectorActivity's presenter field from a provider. injectMembers takes one
 * presenter from the provider and assigns it straight to the field, which works only because that
 * field is not private.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectorActivity_MembersInjector implements MembersInjector<CountrySelectorActivity> {
  private final Provider<CountrySelectorContract.Presenter> mPresenterProvider;

  public CountrySelectorActivity_MembersInjector(Provider<CountrySelectorContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CountrySelectorActivity> create(
      Provider<CountrySelectorContract.Presenter> mPresenterProvider) {
    return new CountrySelectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CountrySelectorActivity instance) {
    // Each injection calls the provider once.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CountrySelectorActivity instance,
      CountrySelectorContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
