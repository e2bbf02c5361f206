/*
 * Builds the display-experience router. get passes the stored module to the static provide method,
 * which calls the module's provide method and throws if that returns null. The module is the only
 * state, since the router needs no other dependencies.
 */
package com.elrelio.phoenix.android.modules.experience.displayExperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the DisplayExperienceContract.Router binding of
 * DisplayExperienceActivityModule.
 */
public final class DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory implements Factory<DisplayExperienceContract.Router> {
  public final DisplayExperienceActivityModule module;

  public DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory(
      DisplayExperienceActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayExperienceContract.Router get() {
    // The module is called anew on each get; whether the same router is returned depends on the
    // module.
    return provideDisplayExperienceRouter$app_prodRelease(module);
  }

  public static DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory create(
      DisplayExperienceActivityModule module) {
    return new DisplayExperienceActivityModule_ProvideDisplayExperienceRouter$app_prodReleaseFactory(
        module);
  }

  public static DisplayExperienceContract.Router provideDisplayExperienceRouter$app_prodRelease(
      DisplayExperienceActivityModule instance) {
    // A null router from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideDisplayExperienceRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
