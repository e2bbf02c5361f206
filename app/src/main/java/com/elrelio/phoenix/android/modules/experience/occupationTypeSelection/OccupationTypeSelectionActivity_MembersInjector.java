/*
 * Fills the presenter field of OccupationTypeSelectionActivity. injectMembers asks the provider
 * for a presenter and passes it to the static injectMPresenter, which writes it straight into the
 * activity's mPresenter field.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OccupationTypeSelectionActivity_MembersInjector implements MembersInjector<OccupationTypeSelectionActivity> {
  public final Provider<OccupationTypeSelectionContract.Presenter> mPresenterProvider;

  public OccupationTypeSelectionActivity_MembersInjector(Provider<OccupationTypeSelectionContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OccupationTypeSelectionActivity> create(Provider<OccupationTypeSelectionContract.Presenter> mPresenterProvider) {
    return new OccupationTypeSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OccupationTypeSelectionActivity instance) {
    // The provider is asked on every call, so whether activities share one presenter depends on
    // how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OccupationTypeSelectionActivity instance, OccupationTypeSelectionContract.Presenter mPresenter) {
    // This replaces any presenter already set and does not check for null.
    instance.mPresenter = mPresenter;
  }
}
