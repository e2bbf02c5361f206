/*
 * Supplies the skill editor's router by calling the module's router method on each get(), with no
 * dependencies and no caching. A null result from the module is rejected by
 * Preconditions.checkNotNull with a NullPointerException.
 */
package com.elrelio.phoenix.android.modules.skill.skillCreation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the SkillCreationContract.Router binding of SkillCreationActivityModule.
 */
public final class SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory implements Factory<SkillCreationContract.Router> {
  public final SkillCreationActivityModule module;

  public SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory(
      SkillCreationActivityModule module) {
    this.module = module;
  }

  @Override
  public SkillCreationContract.Router get() {
    return provideSkillCreationRouter$app_prodRelease(module);
  }

  public static SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory create(
      SkillCreationActivityModule module) {
    return new SkillCreationActivityModule_ProvideSkillCreationRouter$app_prodReleaseFactory(
        module);
  }

  public static SkillCreationContract.Router provideSkillCreationRouter$app_prodRelease(
      SkillCreationActivityModule instance) {
    // The module method is called with no arguments, and a null it returns fails here, at
    // injection, instead of when the presenter first uses the router.
    return Preconditions.checkNotNull(
        instance.provideSkillCreationRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
