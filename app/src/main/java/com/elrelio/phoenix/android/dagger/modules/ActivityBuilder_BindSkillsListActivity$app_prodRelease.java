/*
 * Registers SkillsListActivity for AndroidInjector injection, pairing a PerElrelioView-scoped
 * subcomponent with a Factory exposed through bindAndroidInjectorFactory.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.skill.skillsList.SkillsListActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindSkillsListActivity$app_prodRelease {
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SkillsListActivitySubcomponent.Factory builder);

  /**
   * The scope ties shared objects to one SkillsListActivity's subcomponent.
   */
  @PerElrelioView
  public interface SkillsListActivitySubcomponent
      extends AndroidInjector<SkillsListActivity> {
    interface Factory extends AndroidInjector.Factory<SkillsListActivity> {}
  }
}
