/*
 * Dagger injector that fills the activity's @Inject field: injectMembers takes one presenter from
 * the provider and passes it to injectMPresenter, which writes the public mPresenter field
 * directly.
 */
package com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayAppliedJobOfferListActivity_MembersInjector
    implements MembersInjector<DisplayAppliedJobOfferListActivity> {
  public final Provider<DisplayAppliedJobOfferListContract.Presenter> mPresenterProvider;

  public DisplayAppliedJobOfferListActivity_MembersInjector(
      Provider<DisplayAppliedJobOfferListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayAppliedJobOfferListActivity> create(
      Provider<DisplayAppliedJobOfferListContract.Presenter> mPresenterProvider) {
    return new DisplayAppliedJobOfferListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayAppliedJobOfferListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayAppliedJobOfferListActivity instance,
      DisplayAppliedJobOfferListContract.Presenter mPresenter) {
    // A direct field write, which is why mPresenter must stay non-private in the activity; any
    // value already there is overwritten.
    instance.mPresenter = mPresenter;
  }
}
