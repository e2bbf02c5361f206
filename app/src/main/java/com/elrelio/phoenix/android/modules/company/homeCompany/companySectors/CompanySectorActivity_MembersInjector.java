/*
 * Puts the presenter into a CompanySectorActivity's mPresenter field, taking it from a Provider so
 * that each injection gets whatever the provider yields at that moment.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany.companySectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanySectorActivity_MembersInjector
    implements MembersInjector<CompanySectorActivity> {
  public final Provider<CompanySectorContract.Presenter> mPresenterProvider;

  public CompanySectorActivity_MembersInjector(
      Provider<CompanySectorContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanySectorActivity> create(
      Provider<CompanySectorContract.Presenter> mPresenterProvider) {
    return new CompanySectorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanySectorActivity instance) {
    // Asks the provider again on every call instead of keeping one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller that already holds a presenter can set it without a provider.
   */
  public static void injectMPresenter(CompanySectorActivity instance,
      CompanySectorContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
