/*
 * Sets the presenter field of a NotificationCenterActivity: injectMembers takes one presenter from
 * the provider on each call, and the static injectMPresenter stores it, which also works with a
 * presenter built by hand.
 */
package com.elrelio.phoenix.android.modules.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields of NotificationCenterActivity directly, so those fields must stay non-
 * private.
 */
public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  public final Provider<NotificationCenterContract.Presenter> mPresenterProvider;

  public NotificationCenterActivity_MembersInjector(
      Provider<NotificationCenterContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(
      Provider<NotificationCenterContract.Presenter> mPresenterProvider) {
    return new NotificationCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotificationCenterActivity instance,
      NotificationCenterContract.Presenter mPresenter) {
    // A plain field write with no null check, so a null presenter would only fail later, at
    // mPresenter.subscribe in onCreate.
    instance.mPresenter = mPresenter;
  }
}
