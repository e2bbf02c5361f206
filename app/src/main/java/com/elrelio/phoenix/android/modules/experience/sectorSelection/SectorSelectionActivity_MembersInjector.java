/*
 * Fills the presenter field of SectorSelectionActivity. injectMembers takes a presenter from the
 * provider and passes it to injectMPresenter, which assigns it to the activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectorSelectionActivity_MembersInjector implements MembersInjector<SectorSelectionActivity> {
  public final Provider<SectorSelectionContract.Presenter> mPresenterProvider;

  public SectorSelectionActivity_MembersInjector(Provider<SectorSelectionContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SectorSelectionActivity> create(Provider<SectorSelectionContract.Presenter> mPresenterProvider) {
    return new SectorSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SectorSelectionActivity instance) {
    // A value is pulled from the provider on every injection, so sharing depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SectorSelectionActivity instance, SectorSelectionContract.Presenter mPresenter) {
    // This overwrites any earlier presenter without a null check.
    instance.mPresenter = mPresenter;
  }
}
