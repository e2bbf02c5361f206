/*
 * Dagger module that makes ExperiencesFragment injectable through dagger.android. It declares an
 * ExperiencesFragment subcomponent and binds that subcomponent's factory into the injector map
 * under the key ExperiencesFragment.class. An inject call on an ExperiencesFragment therefore
 * finds this factory, creates the subcomponent and fills the fragment's injected fields.
 */
package com.elrelio.phoenix.android.modules.profile;

import com.elrelio.phoenix.android.modules.profile.experiences.ExperiencesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
    ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease.ExperiencesFragmentSubcomponent.class)
public abstract class ProfileFragmentsModule_BindExperiencesFragment$app_prodRelease {

  @Binds
  @IntoMap
  @ClassKey(ExperiencesFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExperiencesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExperiencesFragmentSubcomponent extends AndroidInjector<ExperiencesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExperiencesFragment> {}
  }
}
