/*
 * Supplies the router for the other-member experience screen by calling the module's router method
 * on every get(). A null result is turned into a NullPointerException with a fixed message. create
 * and the constructor only store the module.
 */
package com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory
    implements Factory<DisplayOtherMemberExperienceContract.Router> {
  public final DisplayOtherMemberExperienceActivityModule module;

  public DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory(
      DisplayOtherMemberExperienceActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayOtherMemberExperienceContract.Router get() {
    return provideDisplayOtherMemberExperienceRouter$app_prodRelease(module);
  }

  public static DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory
      create(
          DisplayOtherMemberExperienceActivityModule module) {
    return
        new DisplayOtherMemberExperienceActivityModule_ProvideDisplayOtherMemberExperienceRouter$app_prodReleaseFactory(
            module);
  }

  public static DisplayOtherMemberExperienceContract.Router provideDisplayOtherMemberExperienceRouter$app_prodRelease(
      DisplayOtherMemberExperienceActivityModule instance) {
    // A null router fails here, with this message, instead of at the first navigation call.
    return Preconditions.checkNotNull(
        instance.provideDisplayOtherMemberExperienceRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
