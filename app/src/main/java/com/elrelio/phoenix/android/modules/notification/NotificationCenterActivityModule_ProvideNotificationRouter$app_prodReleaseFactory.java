/*
 * Supplies the notification center router by calling the module's provide method on every get, and
 * fails with a NullPointerException if that returns null. The module is its only dependency, and
 * create and the static provide method give direct access without the constructor.
 */
package com.elrelio.phoenix.android.modules.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the NotificationCenterContract.Router binding of
 * NotificationCenterActivityModule.
 */
public final class NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory implements Factory<NotificationCenterContract.Router> {
  public final NotificationCenterActivityModule module;

  public NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory(
      NotificationCenterActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationCenterContract.Router get() {
    // Nothing is cached, so repeated gets return whatever the module returns each time, whether
    // new or shared.
    return provideNotificationRouter$app_prodRelease(module);
  }

  public static NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory create(
      NotificationCenterActivityModule module) {
    return new NotificationCenterActivityModule_ProvideNotificationRouter$app_prodReleaseFactory(
        module);
  }

  public static NotificationCenterContract.Router provideNotificationRouter$app_prodRelease(
      NotificationCenterActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
