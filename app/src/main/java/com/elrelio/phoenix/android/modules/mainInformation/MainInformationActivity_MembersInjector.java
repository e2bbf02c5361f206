/*
 * Supplies a MainInformationActivity with its presenter: injectMembers takes one presenter from
 * the stored provider on each call and hands it to injectMPresenter, which writes it straight into
 * the activity's field.
 */
package com.elrelio.phoenix.android.modules.mainInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainInformationActivity_MembersInjector implements MembersInjector<MainInformationActivity> {
  public final Provider<MainInformationContract.Presenter> mPresenterProvider;

  public MainInformationActivity_MembersInjector(
      Provider<MainInformationContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainInformationActivity> create(
      Provider<MainInformationContract.Presenter> mPresenterProvider) {
    return new MainInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainInformationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider; no
   * null check is made.
   */
  public static void injectMPresenter(MainInformationActivity instance,
      MainInformationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
