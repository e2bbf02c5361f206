/*
 * Sets the presenter field of the bookmarked job offer list activity from a provider.
 * injectMembers resolves the provider once per call and hands the value to injectMPresenter, which
 * writes the public mPresenter field directly. The activity's onCreate calls
 * AndroidInjection.inject before any use of mPresenter.
 */
package com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayBookmarkedJobOfferListActivity directly, so those fields
 * must stay non-private.
 */
public final class DisplayBookmarkedJobOfferListActivity_MembersInjector implements MembersInjector<DisplayBookmarkedJobOfferListActivity> {
  public final Provider<DisplayBookmarkedJobOfferListContract.Presenter> mPresenterProvider;

  public DisplayBookmarkedJobOfferListActivity_MembersInjector(
      Provider<DisplayBookmarkedJobOfferListContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayBookmarkedJobOfferListActivity> create(
      Provider<DisplayBookmarkedJobOfferListContract.Presenter> mPresenterProvider) {
    return new DisplayBookmarkedJobOfferListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayBookmarkedJobOfferListActivity instance) {
    // Each call fetches from the provider again, so injecting the same activity twice may assign a
    // different presenter, depending on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayBookmarkedJobOfferListActivity instance,
      DisplayBookmarkedJobOfferListContract.Presenter mPresenter) {
    // Plain field assignment with no null check; the field must stay non-private for this write to
    // compile.
    instance.mPresenter = mPresenter;
  }
}
