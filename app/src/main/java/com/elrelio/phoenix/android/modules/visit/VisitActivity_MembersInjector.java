/*
 * Sets the activity's presenter field from a provider when the injector is asked to inject an
 * activity.
 */
package com.elrelio.phoenix.android.modules.visit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitActivity_MembersInjector implements MembersInjector<VisitActivity> {
  public final Provider<VisitContract.Presenter> mPresenterProvider;

  public VisitActivity_MembersInjector(Provider<VisitContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitActivity> create(Provider<VisitContract.Presenter> mPresenterProvider) {
    return new VisitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a presenter can be assigned without an injector instance; it writes the public field
   * directly.
   */
  public static void injectMPresenter(VisitActivity instance, VisitContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
