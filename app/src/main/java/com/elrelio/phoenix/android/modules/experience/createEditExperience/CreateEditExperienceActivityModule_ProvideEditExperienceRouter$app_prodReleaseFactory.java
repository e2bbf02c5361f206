/*
 * Dagger factory for the edit-experience Router. get() forwards to the module's no-argument
 * provides method through a static helper that throws if the result is null, so the router needs
 * no dependencies beyond the module.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory implements Factory<CreateEditExperienceContract.Router> {
  public final CreateEditExperienceActivityModule module;

  public CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory(
      CreateEditExperienceActivityModule module) {
    this.module = module;
  }

  @Override
  public CreateEditExperienceContract.Router get() {
    return provideEditExperienceRouter$app_prodRelease(module);
  }

  public static CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory create(
      CreateEditExperienceActivityModule module) {
    return new CreateEditExperienceActivityModule_ProvideEditExperienceRouter$app_prodReleaseFactory(
        module);
  }

  public static CreateEditExperienceContract.Router provideEditExperienceRouter$app_prodRelease(
      CreateEditExperienceActivityModule instance) {
    // A null router from the module fails here with a NullPointerException, not later inside the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideEditExperienceRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
