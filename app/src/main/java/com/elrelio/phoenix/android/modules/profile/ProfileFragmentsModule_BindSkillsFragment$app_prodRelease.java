/*
 * Dagger module that lets dagger.android inject SkillsFragment. It declares a SkillsFragment
 * subcomponent and binds that subcomponent's factory into the injector map keyed by
 * SkillsFragment.class. An inject call on a SkillsFragment uses that entry to build the
 * subcomponent, which then fills the fragment's fields.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.modules.profile.skills.SkillsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileFragmentsModule_BindSkillsFragment$app_prodRelease.SkillsFragmentSubcomponent.class)
public abstract class ProfileFragmentsModule_BindSkillsFragment$app_prodRelease {

  @Binds
  @IntoMap
  @ClassKey(SkillsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SkillsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SkillsFragmentSubcomponent extends AndroidInjector<SkillsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SkillsFragment> {}
  }
}
