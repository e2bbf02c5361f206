/*
 * Fills the activity's presenter field from a provider. injectMembers takes one presenter from the
 * provider per call and passes it to injectMPresenter. injectMPresenter assigns the activity's
 * mPresenter field directly, so that field must stay visible from this package.
 */
package com.elrelio.phoenix.android.modules.options.notificationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  public final Provider<NotificationSettingsContract.Presenter> mPresenterProvider;

  public NotificationSettingsActivity_MembersInjector(
      Provider<NotificationSettingsContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<NotificationSettingsContract.Presenter> mPresenterProvider) {
    return new NotificationSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotificationSettingsActivity instance,
      NotificationSettingsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
