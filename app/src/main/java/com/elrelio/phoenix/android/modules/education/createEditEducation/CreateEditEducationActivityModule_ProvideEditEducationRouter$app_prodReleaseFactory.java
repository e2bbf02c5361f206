/*
 * Supplies the create/edit education Router to Dagger by calling the module's
 * provideEditEducationRouter$app_prodRelease method and passing the result through
 * Preconditions.checkNotNull. A module that returns null therefore fails at injection time with
 * the given message, not later when the router is used.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory
    implements Factory<CreateEditEducationContract.Router> {
  /**
   * Kept for the factory's lifetime; get does not cache, so every call runs the module method
   * again.
   */
  public final CreateEditEducationActivityModule module;

  public CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory(
      CreateEditEducationActivityModule module) {
    this.module = module;
  }

  @Override
  public CreateEditEducationContract.Router get() {
    return Preconditions.checkNotNull(
        module.provideEditEducationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory create(
      CreateEditEducationActivityModule module) {
    return
        new CreateEditEducationActivityModule_ProvideEditEducationRouter$app_prodReleaseFactory(
            module);
  }

  /**
   * Static form for callers that already hold a module, with the same null check as get.
   */
  public static CreateEditEducationContract.Router provideEditEducationRouter$app_prodRelease(
      CreateEditEducationActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEditEducationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
