/*
 * Supplies the SkillsListContract.Router binding by calling the module's own provider method. get
 * and the static create both end in the same static helper. That helper rejects a null router at
 * provision time, so a bad module fails there rather than later in the presenter.
 */
package com.elrelio.phoenix.android.modules.skill.skillsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the SkillsListContract.Router binding of SkillsListActivityModule.
 */
public final class SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory implements Factory<SkillsListContract.Router> {
  public final SkillsListActivityModule module;

  public SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory(
      SkillsListActivityModule module) {
    this.module = module;
  }

  @Override
  public SkillsListContract.Router get() {
    return provideSkillListRouter$app_prodRelease(module);
  }

  public static SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory create(
      SkillsListActivityModule module) {
    return new SkillsListActivityModule_ProvideSkillListRouter$app_prodReleaseFactory(module);
  }

  public static SkillsListContract.Router provideSkillListRouter$app_prodRelease(
      SkillsListActivityModule instance) {
    // A module that returns null here throws NullPointerException carrying this message, so the
    // failure shows up during injection.
    return Preconditions.checkNotNull(
        instance.provideSkillListRouter$app_prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
