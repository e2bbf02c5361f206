/*
 * Dagger members injector that sets DisplayJobOfferListActivity.mPresenter. injectMembers asks the
 * provider for a presenter on each call, and the static injectMPresenter writes it into the field.
 */
package com.elrelio.phoenix.android.modules.job.displayJobOfferList;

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
    // Asks the provider again on each call, so sharing of presenters depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DisplayJobOfferListActivity instance,
      DisplayJobOfferListContract.Presenter mPresenter) {
    // A direct field write, which is why mPresenter has to stay public on the activity.
    instance.mPresenter = mPresenter;
  }
}
