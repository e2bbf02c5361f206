/*
 * Sets the presenter field of the city search activity. injectMembers takes one presenter from the
 * provider and assigns it through the static helper. The helper can also be called directly with a
 * presenter already at hand.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCompleteCityActivity_MembersInjector implements MembersInjector<AutoCompleteCityActivity> {
  public final Provider<AutoCompleteCityContract.Presenter> mPresenterProvider;

  public AutoCompleteCityActivity_MembersInjector(
      Provider<AutoCompleteCityContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AutoCompleteCityActivity> create(
      Provider<AutoCompleteCityContract.Presenter> mPresenterProvider) {
    return new AutoCompleteCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoCompleteCityActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AutoCompleteCityActivity instance,
      AutoCompleteCityContract.Presenter mPresenter) {
    // Writes the field directly, so mPresenter cannot be private in the activity.
    instance.mPresenter = mPresenter;
  }
}
