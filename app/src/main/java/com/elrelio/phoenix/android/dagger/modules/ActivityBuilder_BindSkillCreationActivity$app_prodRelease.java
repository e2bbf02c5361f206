/*
 * Hooks SkillCreationActivity into AndroidInjector injection: the scoped subcomponent injects the
 * activity, and bindAndroidInjectorFactory exposes its typed Factory as
 * AndroidInjector.Factory<?>.
 */
package com.elrelio.phoenix.android.dagger.modules;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindSkillCreationActivity$app_prodRelease {
  /**
   * Accepts the SkillCreationActivity-typed factory and returns it under the wildcard type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SkillCreationActivitySubcomponent.Factory builder);

  /**
   * PerElrelioView ties scoped objects to one SkillCreationActivity instance, not the application.
   */
  @PerElrelioView
  public interface SkillCreationActivitySubcomponent
      extends AndroidInjector<SkillCreationActivity> {
    /**
     * create(activity) returns the subcomponent that will inject that activity.
     */
    interface Factory extends AndroidInjector.Factory<SkillCreationActivity> {}
  }
}
