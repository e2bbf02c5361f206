/*
 * Sets an activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter and hands it to injectMPresenter, which writes the public field directly. create is a
 * static factory that does the same as the constructor.
 */
package com.elrelio.phoenix.android.modules.company.companyPage.displayJobOfferList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayJobOfferListActivity_MembersInjector implements MembersInjector<DisplayJobOfferListActivity> {
  public final Provider<DisplayJobOfferListContract.Presenter> mPresenterProvider;

  public DisplayJobOfferListActivity_MembersInjector(
      Provider<DisplayJobOfferListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayJobOfferListActivity> create(
      Provider<DisplayJobOfferListContract.Presenter> mPresenterProvider) {
    return new DisplayJobOfferListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayJobOfferListActivity instance) {
    // get is called once per injection, so each activity instance receives whatever the provider
    // supplies at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DisplayJobOfferListActivity instance, DisplayJobOfferListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
