/*
 * Sets the presenter field of a display-education activity. injectMembers takes one presenter from
 * the provider and passes it to the static injectMPresenter, which assigns the field. The activity
 * must be injected before it touches mPresenter, or the field is still null.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of DisplayEducationInfoActivity directly, so those fields must stay
 * non-private.
 */
public final class DisplayEducationInfoActivity_MembersInjector implements MembersInjector<DisplayEducationInfoActivity> {
  public final Provider<DisplayEducationInfoContract.Presenter> mPresenterProvider;

  public DisplayEducationInfoActivity_MembersInjector(
      Provider<DisplayEducationInfoContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DisplayEducationInfoActivity> create(
      Provider<DisplayEducationInfoContract.Presenter> mPresenterProvider) {
    return new DisplayEducationInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DisplayEducationInfoActivity instance) {
    // The provider is called once per injected activity; two activities share a presenter only if
    // the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DisplayEducationInfoActivity instance,
      DisplayEducationInfoContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
