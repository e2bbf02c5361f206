/*
 * Builds the display-education router. get passes the stored module to the static provide method,
 * which calls the module's provide method and throws if that returns null. The router needs no
 * other dependencies, so the module is the only state.
 */
package com.elrelio.phoenix.android.modules.education.displayEducationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DisplayEducationInfoContract.Router binding of
 * DisplayEducationInfoActivityModule.
 */
public final class DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory implements Factory<DisplayEducationInfoContract.Router> {
  public final DisplayEducationInfoActivityModule module;

  public DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory(
      DisplayEducationInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayEducationInfoContract.Router get() {
    // The module is called again on each get; whether the same router comes back depends on the
    // module's method.
    return provideDisplayEducationRouter$app_prodRelease(module);
  }

  public static DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory create(
      DisplayEducationInfoActivityModule module) {
    return new DisplayEducationInfoActivityModule_ProvideDisplayEducationRouter$app_prodReleaseFactory(
        module);
  }

  public static DisplayEducationInfoContract.Router provideDisplayEducationRouter$app_prodRelease(
      DisplayEducationInfoActivityModule instance) {
    // A null router from the module ends in a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        instance.provideDisplayEducationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
