/*
 * Puts a presenter into DisplayBenefitsActivity. injectMembers takes one presenter from the
 * provider per call and writes it through injectMPresenter, which can also be called directly with
 * a presenter already in hand.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayBenefitsActivity directly, so those fields must stay non-
 * private.
 */
public final class DisplayBenefitsActivity_MembersInjector implements MembersInjector<DisplayBenefitsActivity> {
  public final Provider<DisplayBenefitsContract.Presenter> mPresenterProvider;

  public DisplayBenefitsActivity_MembersInjector(
      Provider<DisplayBenefitsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayBenefitsActivity> create(
      Provider<DisplayBenefitsContract.Presenter> mPresenterProvider) {
    return new DisplayBenefitsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayBenefitsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayBenefitsActivity instance,
      DisplayBenefitsContract.Presenter mPresenter) {
    // A plain field write with no null check; a later call replaces the presenter set before.
    instance.mPresenter = mPresenter;
  }
}
